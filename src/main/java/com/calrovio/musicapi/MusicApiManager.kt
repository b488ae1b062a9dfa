package com.calrovio.musicapi

import android.content.Context

/**
 * The music-API module: started once by the application with its context.
 */
object MusicApiManager {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
