/*
 * Shows a bottom sheet with a song's title and singer and three actions, delete, singer info and
 * album info. Each action passes the stored position to the Listener and then closes the sheet.
 * newInstance puts the display text and the position in the arguments, which survive recreation,
 * but keeps the listener only in a field.
 */
package com.calrovio.music.ui.download

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.calrovio.music.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LocalOptionDialog : BottomSheetDialogFragment() {

    /**
     * Assigned after the content view is attached, from its parent, which is the bottom-sheet
     * container the dialog wraps the view in.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    private lateinit var listener: Listener

    companion object Factory {
        fun newInstance(mid: String, songName: String, singerName: String, position: Int, listener: Listener): LocalOptionDialog {
            val args = Bundle()
            args.putString("mid", mid)
            args.putString("songName", songName)
            args.putString("singerName", singerName)
            args.putInt("position", position)
            val fragment = LocalOptionDialog()
            fragment.setArguments(args)
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog the system recreates has no listener to act on, so it closes.
        if (!::listener.isInitialized) dismissAllowingStateLoss()
        // The view is inflated without a parent. BottomSheetBehavior.from is called only after
        // setContentView, because the container parent exists only from that point.
        val view = View.inflate(context, R.layout.dialog_local_opt, null)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bindViews(view)
        dialog.setContentView(view)
        behavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    private fun bindViews(view: View) {
        val tvSongName = view.findViewById<TextView>(R.id.tvSongName)
        val tvSingerName = view.findViewById<TextView>(R.id.tvSingerName)
        val tvDel = view.findViewById<TextView>(R.id.tvDel)
        val tvSingerInfo = view.findViewById<TextView>(R.id.tvSingerInfo)
        val tvAlbumInfo = view.findViewById<TextView>(R.id.tvAlbumInfo)

        tvSongName.text = arguments?.getString("songName")
        tvSingerName.text = arguments?.getString("singerName")

        tvDel.setOnClickListener {
            // The position is read from the arguments at click time and passed on unchanged.
            listener.onDelete(arguments!!.getInt("position"))
            dismiss()
        }

        tvSingerInfo.setOnClickListener {
            listener.onSingerInfo(arguments!!.getInt("position"))
            dismiss()
        }

        tvAlbumInfo.setOnClickListener {
            listener.onAlbumInfo(arguments!!.getInt("position"))
            dismiss()
        }
    }

    /**
     * The tag is the class's simple name.
     */
    fun show(manager: FragmentManager) {
        show(manager, this.javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each callback receives the index that was passed to newInstance, and the implementer
     * resolves it against its own list.
     */
    interface Listener {
        fun onSingerInfo(position: Int)
        fun onAlbumInfo(position: Int)
        fun onDelete(position: Int)
    }
}
