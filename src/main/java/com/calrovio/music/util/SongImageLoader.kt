package com.calrovio.music.util

import android.widget.ImageView
import com.calrovio.music.image.ImageLoader

/**
 * Covers that are not web addresses: a file on the device, whatever the song's source.
 */
object SongImageLoader {
    fun loadImage(path: String, source: String?, view: ImageView) = ImageLoader.loadImage(view.context, path, view)
}
