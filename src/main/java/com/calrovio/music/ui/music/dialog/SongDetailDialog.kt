/*
 * Reads the song that newInstance stored under "music" and shows it in a dialog with one button. A
 * missing title, artist or album is shown as empty text rather than failing.
 */
package com.calrovio.music.ui.music.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.calrovio.music.R
import com.calrovio.music.bean.Music

/**
 * A song's details: title, singer and album.
 */
class SongDetailDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val music = requireArguments().getParcelable<Music>("music")!!
        return MaterialDialog.Builder(requireContext())
                .title(music.title ?: "")
                .content(getString(R.string.song_detail, music.artist ?: "", music.album ?: ""))
                .positiveText(R.string.sure)
                .build()
    }

    companion object {
        @JvmStatic
        fun newInstance(music: Music): SongDetailDialog = SongDetailDialog().apply {
            arguments = Bundle().apply { putParcelable("music", music) }
        }
    }
}
