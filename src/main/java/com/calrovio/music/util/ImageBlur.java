/*
 * Blurs a bitmap in two separable passes, a horizontal box average into a scratch array, then a
 * vertical one back into the pixel array, which becomes a new ARGB_8888 bitmap in a drawable.
 */
package com.calrovio.music.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.calrovio.music.MusicApp;

/**
 * Blurs pictures for backgrounds.
 */
public class ImageBlur {

    /** A box blur of the bitmap over the given radius, in both directions. */
    public static Drawable createBlurredDrawable(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        blur(pixels, pass, width, height, radius, 1, width);
        // Swapping width and height makes each column a line: step width moves down a column,
        // lineStep 1 moves to the next.
        blur(pass, pixels, height, width, radius, width, 1);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return new BitmapDrawable(MusicApp.getAppContext().getResources(), blurred);
    }

    /** Averages each pixel with its neighbours along one direction (step), line by line (lineStep). */
    private static void blur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with radius 2 at i = 0
                // only k = 0..2 count, n is 3, and only existing pixels are averaged.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[line * lineStep + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
