/*
 * Shows a bottom sheet with camera, gallery and cancel rows, and reports the choice to the host
 * activity through IListener. onAttach runs before onCreateDialog, so the listener is already set
 * when bindViews wires the rows; each choice calls the listener and then dismisses the sheet. show
 * adds the fragment through a plain transaction.
 */
package com.calrovio.music.ui.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.calrovio.music.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AvatarPickerDialog : BottomSheetDialogFragment() {

    /**
     * Set in onAttach from the host activity; a click handler reading it before attach would
     * throw.
     */
    private lateinit var listener: IListener
    private var behavior: BottomSheetBehavior<*>? = null

    interface IListener {
        fun onGallerySelected()
        fun onCameraSelected()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(context, R.layout.dialog_select_avatar, null)
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bindViews(view)
        dialog.setContentView(view)
        // The parent only exists after setContentView, so this lookup must follow that call.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that is not an IListener fails here with a clearer message rather than later on a
        // click.
        listener = try {
            activity as IListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement IListener")
        }
    }

    private fun bindViews(view: View) {
        val llCamera = view.findViewById<LinearLayout>(R.id.llCamera)
        val llGallery = view.findViewById<LinearLayout>(R.id.llGallery)
        val llCancel = view.findViewById<LinearLayout>(R.id.llCancel)
        llCamera.setOnClickListener {
            listener.onCameraSelected()
            dismiss()
        }
        llGallery.setOnClickListener {
            listener.onGallerySelected()
            dismiss()
        }
        llCancel.setOnClickListener { dismiss() }
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /**
     * The commit runs asynchronously, so the dialog appears only after the transaction executes.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        val ft = manager?.beginTransaction()
        ft?.add(this, tag)
        ft?.commit()
    }

    companion object {
        val newInstance: AvatarPickerDialog
            get() = AvatarPickerDialog()
    }
}
