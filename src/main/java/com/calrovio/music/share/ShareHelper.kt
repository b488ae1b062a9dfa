/*
 * Builds one line of text: the share_invite_text string, ": ", then the title and the artist
 * joined by " - ". It opens the system chooser under the popup_share title, and a null song does
 * nothing.
 */
package com.calrovio.music.share

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.calrovio.music.R
import com.calrovio.music.bean.Music

/**
 * Shares a song as text through the apps the device offers.
 */
object ShareHelper {
    fun shareMusic(activity: AppCompatActivity, music: Music?) {
        if (music == null) return
        val text = activity.getString(R.string.share_invite_text) + ": " + music.title + " - " + music.artist
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.popup_share)))
    }
}
