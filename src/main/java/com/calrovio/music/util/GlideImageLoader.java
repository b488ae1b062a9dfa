/*
 * Adapts the banner library's ImageLoader to the app's own image.ImageLoader, which needs its full
 * package name here because both classes share a simple name.
 */
package com.calrovio.music.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's pictures: hands on to image.ImageLoader.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.calrovio.music.image.ImageLoader.with(context).load(path).into(imageView);
    }
}
