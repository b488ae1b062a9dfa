/*
 * Shows a bottom sheet with three rows: edit nickname, log out and cancel. The hosting activity
 * must implement IListener, which onAttach enforces. The first two rows call the matching
 * IListener method and then close the sheet, while cancel only closes it. onCreateDialog inflates
 * the layout, wires the clicks through bindViews and keeps the sheet's BottomSheetBehavior.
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

/**
 * 底部Dialog
 */
class LogoutDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): LogoutDialog = LogoutDialog()
    }

    /**
     * Set in onAttach, which runs before onCreateDialog, so the click handlers can read it.
     */
    private lateinit var mListener: IListener

    private var behavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(context, R.layout.dialog_logout, null)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bindViews(view)
        dialog.setContentView(view)
        // Read after setContentView, because only then is the inflated view placed inside the
        // sheet container that from() expects as its parent.
        behavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement IListener fails here with a message naming
            // it, rather than later on a click.
            this.mListener = activity as IListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement IListener")
        }
    }

    /**
     * 绑定view
     */
    private fun bindViews(view: View) {
        val editNickLayout = view.findViewById<LinearLayout>(R.id.llEditNick)
        val logoutLayout = view.findViewById<LinearLayout>(R.id.llLogout)
        val cancelLayout = view.findViewById<LinearLayout>(R.id.llCancel)
        editNickLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener is called before dismiss(), while the dialog is still attached.
                mListener.onEditNick()
                dismiss()
            }
        })
        logoutLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener.onLogout()
                dismiss()
            }
        })
        cancelLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    fun show(manager: FragmentManager) {
        // The class's simple name, LogoutDialog, is used as the fragment tag.
        show(manager, javaClass.simpleName)
    }

    interface IListener {
        fun onEditNick()
        fun onLogout()
    }
}
