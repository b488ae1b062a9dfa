package com.calrovio.music.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * The picture loader under the name some lists use: hands on to image.ImageLoader.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        com.calrovio.music.image.ImageLoader.with(context).load(url).into(imageView);
    }
}
