package com.calrovio.music.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

/**
 * The picture loader under the name some screens use: hands on to image.ImageLoader.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return com.calrovio.music.image.ImageLoader.with(context);
    }

    public static RequestManager with(View view) {
        return com.calrovio.music.image.ImageLoader.with(view);
    }
}
