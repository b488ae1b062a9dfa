package com.calrovio.music.ui.map;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity2;

/**
 * The drawer's "shake" entry: a titled screen; the code names nothing more for it.
 */
public class ShakeActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.nav_shake);
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }
}
