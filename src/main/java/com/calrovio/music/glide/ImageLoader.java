package com.calrovio.music.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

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

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
