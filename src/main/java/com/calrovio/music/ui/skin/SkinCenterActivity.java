/*
 * Builds the skin list in code: a vertical layout with a padded title, then one row per entry of
 * the skin_colors array, labelled from skin_color_names and painted in that colour. Tapping a row
 * stores its colour through ThemeUtils.setThemeColor and closes the screen.
 */
package com.calrovio.music.ui.skin;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity2;
import com.calrovio.music.util.ThemeUtils;

/**
 * The drawer's "skin" entry: a few theme colours, each named; a pick becomes the theme colour.
 */
public class SkinCenterActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.nav_skin);
        title.setPadding(48, 48, 48, 48);
        list.addView(title);
        String[] names = getResources().getStringArray(R.array.skin_color_names);
        TypedArray colors = getResources().obtainTypedArray(R.array.skin_colors);
        // Rows follow colors.length(), so skin_color_names needs at least as many entries; a
        // shorter array throws at names[i].
        for (int i = 0; i < colors.length(); i++) {
            int color = colors.getColor(i, Color.BLACK);
            TextView skin = new TextView(this);
            skin.setText(names[i]);
            skin.setTextColor(Color.WHITE);
            skin.setBackgroundColor(color);
            skin.setPadding(48, 36, 48, 36);
            skin.setOnClickListener(v -> {
                ThemeUtils.setThemeColor(color);
                finish();
            });
            list.addView(skin);
        }
        // Each click listener captured its own int colour, not the TypedArray, so recycling here
        // leaves the rows working.
        colors.recycle();
        setContentView(list);
    }
}
