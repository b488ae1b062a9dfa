/*
 * Shrinks and shifts ViewPager pages by how far each page's centre sits from the pager's centre,
 * so the centred page stays full size and its neighbours are scaled down and pulled inward.
 */
package com.calrovio.music.ui.visualizer;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VisualizerPageTransformer implements ViewPager.PageTransformer {
    private int translationDistance ;
    private ViewPager pager;

    public VisualizerPageTransformer(Context context) {
        translationDistance = dpToPx(context,180);
    }

    @Override
    public void transformPage(View view, float position) {

        if (null == pager) {
            // The parent is cached from the first page, so one instance serves one pager.
            pager = (ViewPager) view.getParent();
        }

        int left = view.getLeft() - pager.getScrollX() + view.getMeasuredWidth() / 2 - pager.getMeasuredWidth() / 2;

        // Example: pager width 1000px and a page centre 500px right of the pager centre give
        // onePercent 0.19, scale 0.81 and, at density 2, translation -360 * 0.19 = -68.4px.
        float onePercent = left * 0.38f / pager.getMeasuredWidth();
        float scale = 1 - Math.abs(onePercent);

        // Scale stays positive until the offset reaches about 2.6 pager widths; beyond that the
        // page keeps its previous transform.
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(-translationDistance * onePercent);
        }
    }

    private int dpToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 180dp at density 2.0 gives 360.
        return (int) (dip * density + 0.5f);
    }
}
