/*
 * Shows the dialog first and fills its list later. onCreateDialog starts the playlist request and
 * returns the dialog at once, and the reply replaces the adapter's rows on the main thread. The
 * adapter is a field, so the request callback and the positive-button handler share it. On
 * confirm, the handler takes each playlist ticked in the adapter and passes its pid, with the
 * song, to FavoriteManager.addToSheet.
 */
package com.calrovio.music.ui.music.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.bean.SheetBean
import com.calrovio.music.ui.FavoriteManager
import com.calrovio.music.ui.music.playlist.PlaylistSelectAdapter
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lists the user's playlists from the backend; the song is added to each one ticked.
 */
class AddToPlaylistDialog : DialogFragment() {
    /**
     * Starts with no rows, so the list stays empty until the backend reply arrives.
     */
    private val adapter = PlaylistSelectAdapter(mutableListOf())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The song comes from the arguments newInstance writes; requireArguments throws when there
        // are none, and the !! throws when the "music" entry is missing.
        val music = requireArguments().getParcelable<Music>("music")!!
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Asks for the signed-in user's sheets using the token and user id. HttpResultFunc unwraps
        // the reply and the request runs on the io scheduler. The sheets are converted to Playlist
        // rows and handed to the adapter on the main thread.
        HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
                .getSheetList("Sheet.Sheetlist", UserManager.getInstance().token2, 1, UserManager.getInstance().userId, 0, 0, 0, 20)
                .map(HttpResultFunc<List<SheetBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sheets -> adapter.setNewData(MusicConverter.sheetsToPlaylists(sheets, 1).toMutableList()) }, { })
        return MaterialDialog.Builder(requireContext())
                .title(R.string.popup_add_to_playlist)
                .customView(list, false)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> adapter.selectedPlaylists.values.forEach { FavoriteManager.addToSheet(music, it.pid) } }
                .build()
    }

    companion object {
        @JvmStatic
        fun newInstance(music: Music): AddToPlaylistDialog = AddToPlaylistDialog().apply {
            // Stores the song under "music", the key onCreateDialog reads back.
            arguments = Bundle().apply { putParcelable("music", music) }
        }
    }
}
