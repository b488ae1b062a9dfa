/*
 * Builds a bottom sheet of actions for one song: add to playlist, open artist, open album and
 * share. The song lives in a companion-object field set by newInstance or newInstanceWithType, so
 * all dialog instances share it and the last call wins. show stores the hosting activity in
 * mContext, which the playlist and share actions need. onCreateDialog inflates the layout, fills
 * the title and action list, then keeps the sheet's BottomSheetBehavior so each action click can
 * hide the sheet.
 */
package com.calrovio.music.ui.music.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.bean.Music
import com.calrovio.music.share.ShareHelper
import com.calrovio.music.ui.PlaylistHelper
import com.calrovio.music.util.StringFormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_layout.view.*

class MusicActionDialog : BottomSheetDialogFragment() {

    // Set in onCreateDialog and used after each action click to hide the sheet.
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var actionAdapter: ActionAdapter

    // Replaced in initViews from the "playlist_type" argument.
    private var playlistType = "local"


    // Inflated lazily on first access, which happens in initViews through titleTv; inflating with
    // no parent leaves the attaching to setContentView.
    private val mRootView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_layout, null, false)
    }
    private val recyclerView: RecyclerView by lazy {
        mRootView.bottomSheetRv
    }
    private val titleTv: TextView by lazy {
        mRootView.titleTv
    }
    private val subTitleTv: TextView by lazy {
        mRootView.subTitleTv
    }

    // Use this overload rather than the FragmentManager one: it sets the lateinit mContext that
    // the playlist and share actions read, and reading it unset would throw.
    fun show(context: AppCompatActivity) {
        this.mContext = context
        show(context.supportFragmentManager, javaClass.simpleName)
    }

    lateinit var mContext: AppCompatActivity


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // initViews runs first and forces inflation of mRootView, which setContentView then
        // attaches.
        initViews()
        dialog.setContentView(mRootView)
        // Only after setContentView does the root have the sheet container as its parent, so this
        // lookup must follow it.
        val parent = mRootView.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    private fun initViews() {

        // Safe calls let both texts cope with a null currentMusic.
        titleTv.setText(currentMusic?.getTitle())
        subTitleTv.text = StringFormatUtils.joinWithSeparator(currentMusic?.getArtist(), currentMusic?.getAlbum())
        // A missing key (as with newInstance), a null value or null arguments all fall back to
        // "local".
        playlistType = arguments?.getString("playlist_type", "local") ?: "local"
        actionAdapter = ActionAdapter(playlistType)
        recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = actionAdapter
        }
    }

    // Turns actionIcons into a list of title and icon pairs once, at construction, and dispatches
    // clicks by icon resource.
    inner class ActionAdapter constructor(type: String) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

        val actions = ArrayList<ActionItem>()


        /**
         * mutableMapOf keeps insertion order, so the rows appear as add-to-playlist, artist,
         * album, share.
         */
        private var actionIcons = mutableMapOf(
                R.string.popup_add_to_playlist to R.drawable.ic_dialog_playlist_add,

                R.string.popup_artist to R.drawable.ic_dialog_singer,

                R.string.popup_album to R.drawable.ic_dialog_album,
                R.string.popup_share to R.drawable.ic_share_white
        )

        init {
            // Local songs lose the add-to-playlist row, which leaves three rows.
            if (getCurrentMusic()?.getType().equals("local")) {
                actionIcons.remove(R.string.popup_add_to_playlist)
            }
            if (!(type == "custom_online" || type == "playlist_import")) {
                actionIcons.remove(R.string.popup_delete)
            }
            // Titles are resolved to strings here, which needs the fragment attached, as it is
            // during onCreateDialog.
            actionIcons.forEach { (title, icon) ->
                actions.add(ActionItem(getString(title), icon))
            }
        }

        override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
            bindItem(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
            return createItemHolder(parent, viewType)
        }

        override fun getItemCount(): Int {
            return actions.size
        }

        private fun createItemHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
            return ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog, parent, false))
        }

        private fun bindItem(holder: ActionViewHolder, position: Int) {
            holder.titleView.setText(actions[position].title)
            holder.iconView.setImageResource(actions[position].icon)

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The icon resource identifies the action, so two entries must not share an
                    // icon.
                    when (actions[position].icon) {
                        R.drawable.ic_dialog_album -> {
                            openAlbum()
                        }
                        R.drawable.ic_dialog_playlist_add -> {
                            // This non-local check repeats the init rule, because local songs
                            // never get this row.
                            if (getCurrentMusic()?.getType() != "local") {
                                PlaylistHelper.addToPlaylist(mContext, getCurrentMusic())
                            }
                        }
                        R.drawable.ic_dialog_singer -> {
                            //歌手
                            openArtist()
                        }
                        R.drawable.ic_share_white -> {
                            ShareHelper.shareMusic(mContext, getCurrentMusic())
                        }

                    }
                    // Every click, whether or not it matched an action, hides the sheet
                    // afterwards.
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            })
        }

        inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
            val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        }
    }

    // Routes with source code 8, passing album id, artist, big cover, album name and type, any of
    // which may be null.
    private fun openAlbum() {
        RouteNavigator.navigateToPlaylistBySource(8,
                currentMusic?.getAlbumId(), currentMusic?.getArtist()
                , currentMusic?.getCoverBig(), currentMusic?.getAlbum()
                , currentMusic?.getType())
    }

    // Routes with code 17, passing the artist name, big cover and an empty description.
    private fun openArtist() {
        RouteNavigator.navigateToPlaylistWithDesc(17,
                currentMusic?.getArtist(), currentMusic?.getCoverBig(), "")
    }

    companion object {
        fun getCurrentMusic(): Music? {
            return currentMusic
        }

        /**
         * Static across instances, so a later newInstance call changes the song seen by a dialog
         * that already exists.
         */
        private var currentMusic: Music? = null

        fun setCurrentMusic(musicInfo: Music?) {
            currentMusic = musicInfo

        }


        /**
         * Leaves the arguments empty, so playlistType stays "local".
         */
        fun newInstance(bean: Music?): MusicActionDialog {
            val args = Bundle()
            setCurrentMusic(bean)
            val fragment = MusicActionDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores type under "playlist_type", the key initViews reads.
         */
        fun newInstanceWithType(bean: Music?, type: String?): MusicActionDialog {
            val args = Bundle()
            setCurrentMusic(bean)
            val fragment = MusicActionDialog()
            fragment.arguments = args
            args.putString("playlist_type", type)
            return fragment
        }
    }
}
