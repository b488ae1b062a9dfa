/*
 * Shows a list of Music items passed in through ARouter and lets the user pick several of them for
 * deletion. Tapping a row or the select-all label flips each item's isSelect flag and keeps
 * selectedMusics in step with those flags, and the adapter reads the flags to draw the check
 * icons. The delete label opens a confirmation dialog whose checkbox sets deleteLocalFiles.
 * deleteSelectedMusics then removes every picked song from the greenDAO table, optionally from
 * MediaStore, and from musicList, and finally posts a sticky MusicDeletedEvent.
 */
package com.calrovio.music.ui.multi

import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SDCardMusicDao
import com.calrovio.music.event.MusicDeletedEvent
import com.calrovio.music.view.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_multi_select.*
import org.greenrobot.eventbus.EventBus

class MultiSelectActivity : BaseActivity2() {

    /**
     * DAO for the table whose rows are matched by Mid when a song is deleted.
     */
    private val sdCardMusicDao = DBManager.getInstance().daoSession.sdCardMusicDao

    /**
     * ARouter.inject in onCreate fills this from the extra named "mData"; the code dereferences it
     * with !!, so the launcher must supply it.
     */
    @Autowired(name = "mData")
    @JvmField
    var musicList: ArrayList<Music>? = null

    private lateinit var mSelectAdapter: MultiSelectAdapter

    /**
     * The dialog's checkbox writes this, and deleteSelectedMusics reads it to decide whether the
     * MediaStore audio row is removed as well.
     */
    private var deleteLocalFiles = true

    /**
     * Set by the select-all branch to the list size (for example, 5 for five songs) and reset to 0
     * by deselect-all.
     */
    private var selectedCount = 0

    /**
     * Songs currently marked; the delete dialog title shows its size, and deleteSelectedMusics
     * walks it.
     */
    private var selectedMusics: MutableList<Music> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initRecyclerView, which dereferences musicList.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_multi_select)
        initRecyclerView()
        initListeners()
    }

    private fun initRecyclerView() {
        mSelectAdapter = MultiSelectAdapter(musicList!!).apply {
            this@MultiSelectActivity.recyclerView.layoutManager = LinearLayoutManager(this@MultiSelectActivity)
            this@MultiSelectActivity.recyclerView.adapter = this
            this@MultiSelectActivity.recyclerView.addItemDecoration(DividerItemDecoration(this@MultiSelectActivity, LinearLayoutManager.VERTICAL))
            // Toggles one row: flipping isSelect and adding or removing the same object keeps
            // selectedMusics matching the flags, so tapping a row twice adds it and then removes
            // it.
            onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    musicList?.let {
                        it[position].isSelect = !it[position].isSelect
                        if (it[position].isSelect) {
                            selectedMusics.add(it[position])
                        } else {
                            selectedMusics.remove(it[position])
                        }
                    }
                    // Only the tapped row is redrawn, so its check icon follows the new flag.
                    notifyItemChanged(position)
                }

            }
        }
    }

    private fun initListeners() {

        tvClose.setOnClickListener {
            finish()
        }

        tvSelectAll.setOnClickListener {
            musicList?.let {
                // The label text itself holds the mode, switching between "全选" and "取消全选" on each
                // tap.
                if (TextUtils.equals(tvSelectAll.text, "全选")) {
                    selectedCount = 0
                    // Start from an empty selection so items picked earlier are not added twice
                    selectedMusics.clear()
                    it.forEach { item ->
                        item.isSelect = true
                        selectedCount++
                        selectedMusics.add(item)
                    }
                    tvSelectAll.text = "取消全选"
                } else if (TextUtils.equals(tvSelectAll.text, "取消全选")) {
                    // Clearing every flag and the list together keeps both views of the selection
                    // empty.
                    it.forEach { music -> music.isSelect = false }
                    selectedMusics.clear()
                    tvSelectAll.text = "全选"
                    selectedCount = 0
                }
            }
            // Every row's flag may have changed, so the whole list is redrawn.
            mSelectAdapter.notifyDataSetChanged()
        }

        tvDelete.setOnClickListener {
            // With nothing picked, only a warning toast is shown.
            if (selectedMusics.size > 0) {
                // The checkbox starts checked, and so does deleteLocalFiles for each dialog.
                // Unchecking it limits deletion to the database row.
                deleteLocalFiles = true
                // The title embeds the selection count, and deletion runs only from the positive
                // button; cancelling leaves the selection as it was.
                MaterialDialog.Builder(this)
                        .titleGravity(GravityEnum.CENTER)
                        .title("确定删除已选中的" + selectedMusics.size + "首歌曲吗？")
                        .positiveText(R.string.sure)
                        .negativeText(R.string.cancel)
                        .positiveColor(resources.getColor(R.color.black))
                        .checkBoxPrompt("同时删除本地歌曲文件", true, CompoundButton.OnCheckedChangeListener { _, isChecked -> deleteLocalFiles = isChecked })
                        .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                            deleteSelectedMusics()
                        })
                        .build()
                        .show()
            } else {
                Toasty.warning(this, "当前还未选中歌曲").show()
            }
        }

    }

    /**
     * For each picked song, removes the database row found by its Mid. If deleteLocalFiles is set,
     * it also removes the MediaStore audio row whose DATA column equals the song's uri, using an
     * empty string when uri is null. Finally it removes the song from musicList.
     */
    private fun deleteSelectedMusics() {
        selectedMusics.forEach { music ->
            val itemToDelete = sdCardMusicDao.queryBuilder()
                    .where(SDCardMusicDao.Properties.Mid.eq(music.getMid()))
                    .build().unique()
            sdCardMusicDao.delete(itemToDelete)
            if (deleteLocalFiles) {
                contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Audio.Media.DATA + " = ?", arrayOf(music.getUri().orEmpty()))
            }
            // Songs leave musicList one at a time inside the loop, while selectedMusics is left
            // untouched until the loop ends, so iterating it is not disturbed.
            musicList!!.remove(music)
        }
        // Clearing after the loop leaves no stale picks for the next delete.
        selectedMusics.clear()
        Toasty.success(this, "删除成功").show()
        mSelectAdapter.notifyDataSetChanged()
        // Posted sticky, so EventBus keeps the remaining list and also delivers it to subscribers
        // that register after this call.
        EventBus.getDefault().postSticky(MusicDeletedEvent(musicList!!))
    }
}
