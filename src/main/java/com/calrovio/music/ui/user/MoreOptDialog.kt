/*
 * Shows a bottom sheet of actions for one song: download, favorite toggle, singer page and album
 * page. newInstance packs the song id, names and list position into the arguments. bindViews reads
 * them to fill the texts, and each callback reads the position back to pass it to the host
 * activity's IListener. The favorite icon comes from counting rows with that mid in the favorite
 * table, and the cached isFavorite flag decides whether a toggle asks the host to remove or to
 * add. Each action closes the sheet after calling the host.
 */
package com.calrovio.music.ui.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.calrovio.music.R
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.FavoriteDao
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 更多操作对话框
 */
class MoreOptDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * position is the row index in the caller's list and is handed back unchanged to each
         * IListener callback; mid drives the favorite lookup.
         */
        fun newInstance(mid: String, songName: String, singerName: String, position: Int): MoreOptDialog {
            val args = Bundle()
            args.putString("mid", mid)
            args.putString("songName", songName)
            args.putString("singerName", singerName)
            args.putInt("position", position)
            return MoreOptDialog().apply { arguments = args }
        }
    }

    private lateinit var mListener: IListener
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * Obtained when the fragment object is constructed, so the database singleton must already be
     * available then.
     */
    private val favoriteDao: FavoriteDao = DBManager.getInstance().getDaoSession().getFavoriteDao()
    private lateinit var ivFav: ImageView
    /**
     * Mirrors the database state read by updateFavoriteIcon; it stays false when mid is empty.
     */
    private var isFavorite: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(context, R.layout.dialog_more_opt, null)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bindViews(view)
        dialog.setContentView(view)
        behavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = try {
            activity as IListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement IListener")
        }
    }

    private fun bindViews(rootView: View) {
        val tvSongName = rootView.findViewById<TextView>(R.id.tvSongName)
        val tvSingerName = rootView.findViewById<TextView>(R.id.tvSingerName)
        val downloadTxv = rootView.findViewById<TextView>(R.id.tvDownload)
        val favTxv = rootView.findViewById<TextView>(R.id.tvFavState)
        val singerInfoTxv = rootView.findViewById<TextView>(R.id.tvSingerInfo)
        val albumInfoTxv = rootView.findViewById<TextView>(R.id.tvAlbumInfo)
        ivFav = rootView.findViewById<ImageView>(R.id.ivFav)

        tvSongName.text = arguments?.getString("songName")
        tvSingerName.text = arguments?.getString("singerName")

        // 更新收藏状态
        updateFavoriteIcon()

        downloadTxv.setOnClickListener {
            // The position comes from the arguments, so it refers to the list as it was when the
            // sheet was opened.
            mListener.onDownloadClick(arguments?.getInt("position")!!)
            dismiss()
        }
        favTxv.setOnClickListener { toggleFavorite() }
        ivFav.setOnClickListener { toggleFavorite() }
        singerInfoTxv.setOnClickListener {
            mListener.onSingerClick(arguments?.getInt("position")!!)
            dismiss()
        }
        albumInfoTxv.setOnClickListener {
            mListener.onAlbumClick(arguments?.getInt("position")!!)
            dismiss()
        }
    }

    /**
     * 更新收藏图标状态
     */
    private fun updateFavoriteIcon() {
        val mid = arguments?.getString("mid")
        // With no mid there is nothing to look up, so the icon keeps its layout default and
        // isFavorite stays false.
        if (TextUtils.isEmpty(mid)) {
            return
        }
        // 从数据库中查询是否收藏了该歌曲
        val count = favoriteDao.queryBuilder()
            .where(FavoriteDao.Properties.Mid.eq(mid))
            .count()
        // Any matching row counts as favorited, so a count of 2 for one mid is treated the same as
        // 1.
        if (count > 0L) {
            isFavorite = true
            ivFav.setImageResource(R.drawable.ic_dialog_fav_yes)
        } else {
            isFavorite = false
            ivFav.setImageResource(R.drawable.ic_dialog_fav_no)
        }
    }

    private fun toggleFavorite() {
        // A favorited song asks the host to remove it, any other asks to add it; the icon is not
        // redrawn because the sheet closes at once.
        if (isFavorite) {
            isFavorite = false
            mListener.onRemoveClick(arguments?.getInt("position")!!)
        } else {
            isFavorite = true
            mListener.onAddClick(arguments?.getInt("position")!!)
        }
        dismiss()
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    interface IListener {
        fun onAlbumClick(position: Int)
        fun onSingerClick(position: Int)
        fun onDownloadClick(position: Int)
        fun onRemoveClick(position: Int)
        fun onAddClick(position: Int)
    }
}
