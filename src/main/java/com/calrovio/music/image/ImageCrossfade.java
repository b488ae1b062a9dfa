/*
 * Fades an ImageView from what it shows now to a new drawable. It puts both in a two-layer
 * TransitionDrawable and starts a one-second fade.
 */
package com.calrovio.music.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * 图片切换 渐变效果
 * <p>
 * TransitionDrawable : 一个可以完成淡入淡出的Drawable。
 */
public class ImageCrossfade {
    /**
     * 实现过度效果
     */
    public static void crossfade(ImageView imageView, Drawable drawable) {
        Drawable currentDrawable = imageView.getDrawable();
        //第一张图片
        if (currentDrawable == null) {
            // 第一张图片
            currentDrawable = new ColorDrawable(Color.TRANSPARENT);
        } else if (currentDrawable instanceof TransitionDrawable) {
            // After an earlier crossfade the view holds a TransitionDrawable, and layer 1 is that
            // fade's end image. Reusing it keeps transitions from nesting on repeated calls.
            currentDrawable = ((TransitionDrawable) currentDrawable).getDrawable(1);
        }
        //动画过度两个
        TransitionDrawable transitionDrawable = new TransitionDrawable(
                new Drawable[]{currentDrawable, drawable});
        //设置图片
        imageView.setImageDrawable(transitionDrawable);
        //startTransition(1000) 1000过渡时间
        transitionDrawable.startTransition(1000);
    }
}
