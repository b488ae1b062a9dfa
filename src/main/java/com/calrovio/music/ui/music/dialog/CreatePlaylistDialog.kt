/*
 * Asks for a name in an input dialog and, once the user confirms, calls create with the typed
 * text. create refuses the reserved name locally; otherwise it sends the request off the main
 * thread and handles the outcome back on it. Success posts the reload event, and failure shows the
 * error as a warning toast.
 */
package com.calrovio.music.ui.music.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.event.AddLocalListEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.util.UserManager
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Asks for a name and creates a playlist of that name on the backend; "默认收藏" is reserved for
 * the favourites. A created playlist posts AddLocalListEvent, which reloads the user's playlists.
 */
class CreatePlaylistDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialDialog.Builder(requireContext())
            .title(R.string.create_playlist)
            .positiveText(R.string.sure)
            .negativeText(R.string.cancel)
            .inputRange(1, 20)
            .input(getString(R.string.input_playlist), "", false) { _, input -> create(input.toString()) }
            .build()

    private fun create(name: String) {
        // Compared exactly and without trimming, so only the reserved name itself is refused here,
        // and in that case no request is sent.
        if (TextUtils.equals(name, "默认收藏")) {
            // Uses the application context, so the toast does not depend on the dialog still being
            // shown.
            Toasty.warning(MusicApp.getAppContext(), getString(R.string.err_create_playlist_name_default)).show()
            return
        }
        HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
                .createSheet("Sheet.CreateSheet", UserManager.getInstance().token2, name)
                .map(HttpResultFunc<Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ EventBus.getDefault().post(AddLocalListEvent()) },
                        { e -> Toasty.warning(MusicApp.getAppContext(), e.message ?: e.toString()).show() })
    }

    companion object {
        fun newInstance(): CreatePlaylistDialog = CreatePlaylistDialog()
    }
}
