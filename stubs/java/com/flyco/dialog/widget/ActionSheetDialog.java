/*
 * Stand-in for FlycoDialog's ActionSheetDialog (com.flyco.dialog:FlycoDialog_Lib is JCenter-only, not
 * served). Own code: a plain dialog listing the items; a tap on one goes to the OnOperItemClickL.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {
    private final ListView list;
    private OnOperItemClickL listener;

    /**
     * The animateView argument is ignored: FlycoDialog shows a styled, animated bottom sheet,
     * while this stub shows a plain list.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onOperItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(list);
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        if (!show) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }
}
