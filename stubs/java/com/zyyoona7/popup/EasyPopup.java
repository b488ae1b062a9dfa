/* Stand-in for EasyPopup (com.github.zyyoona7:EasyPopup is not served): a PopupWindow built from a layout and
 * shown beside an anchor view. */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private View contentView;
    private OnViewListener onViewListener;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        window.setContentView(contentView);
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /** Dimming the screen behind needs the host's window; this stand-in leaves it bright. */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup apply() {
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Vertical gravity 2 puts the popup below the anchor; the offsets shift it. */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        window.showAsDropDown(anchor, x - anchor.getWidth(), y);
    }

    public void dismiss() {
        window.dismiss();
    }
}
