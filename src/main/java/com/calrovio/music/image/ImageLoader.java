/*
 * Static shortcuts to Glide: each with overload returns Glide's RequestManager for a Context, a
 * View or a Fragment. loadImage uses the Context overload to load a URL into an ImageView.
 */
package com.calrovio.music.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads pictures into views, with Glide.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        with(context).load(url).into(imageView);
    }
}
