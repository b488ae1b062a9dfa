/*
 * Shows a bottom sheet with delete, rename and cancel rows for a playlist, and passes the first
 * two taps to the hosting activity. onAttach casts the activity to IListener before any click can
 * happen. A host that does not implement it therefore fails when the dialog attaches, with a
 * message naming the activity. onCreateDialog inflates the layout, wires the clicks and sets the
 * layout as the sheet content before taking the behavior from it.
 */
package com.calrovio.music.ui.playlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.calrovio.music.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyPlaylistOptDialog : BottomSheetDialogFragment() {
    private lateinit var listener: IListener


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = View.inflate(context, R.layout.dialog_playlist_opt, null)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupClickListeners(rootView)
        dialog.setContentView(rootView)
        // The parent is the sheet container that setContentView creates, so this line must come
        // after that call or the cast would fail.
        val parent = rootView.parent as View
        behavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    private var behavior: BottomSheetBehavior<*>? = null
    private fun setupClickListeners(rootView: View) {
        val llDelete = rootView.findViewById<LinearLayout>(R.id.llDelete)
        val llEditName = rootView.findViewById<LinearLayout>(R.id.llEditName)
        val llCancel = rootView.findViewById<LinearLayout>(R.id.llCancel)

        llDelete.setOnClickListener {
            // Delete and rename leave the sheet open, so closing it is up to the listener; only
            // the cancel row dismisses it here.
            listener.delete()
        }

        llEditName.setOnClickListener {
            listener.onEditName()
        }

        llCancel.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(): MyPlaylistOptDialog = MyPlaylistOptDialog()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            listener = activity as IListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement IListener")
        }
    }

    interface IListener {
        fun delete()
        fun onEditName()
    }

    private var viewCache: HashMap<Any, Any>? = null

    private fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * dialog 销毁时，清除缓存的view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
