/*
 * Shared stateless negative-button callback for the music-cache dialog; it only closes the dialog
 * and deletes nothing.
 */
package com.calrovio.music.ui.cache

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object CancelMusicDialogListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
