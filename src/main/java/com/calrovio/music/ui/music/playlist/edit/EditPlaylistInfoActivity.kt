/*
 * Lets the user edit a playlist's name, description and cover, then sends the update to the
 * server. ARouter injection fills the public fields from the launch intent, and initData copies
 * them into the form. The save menu action rebuilds the song list as JSON, checks the name and
 * posts everything through SheetApi. A successful response broadcasts the new name as a sticky
 * event and closes the screen.
 */
package com.calrovio.music.ui.music.playlist.edit

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity
import com.calrovio.music.event.PlaylistNameEvent
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.bean.EditSonglistBean
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.util.UserUtils
import com.bumptech.glide.Glide
import com.flyco.dialog.listener.OnOperItemClickL
import com.flyco.dialog.widget.ActionSheetDialog
import com.orhanobut.logger.Logger
import com.google.gson.Gson
import es.dmoral.toasty.Toasty
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Function: 编辑歌单信息
 */
class EditPlaylistInfoActivity : BaseActivity<EditPlaylistInfoPresenter>(), PlaylistEditView {

    /**
     * Filled from the "mName" extra; it is also used to restore the name field when the default
     * name is rejected.
     */
    @JvmField
    var sheetName: String? = ""

    @JvmField
    var coverUrl: String? = ""

    @JvmField
    var desc: String? = ""

    @JvmField
    var sheetId: String? = ""

    @JvmField
    var hotRank: String? = ""

    /**
     * Song entries passed in by the caller; saving does nothing while this is null.
     */
    @JvmField
    var musicList: ArrayList<OfficialSheetDetailBean.SonglistBean>? = null

    /**
     * Sent as the cover id in the update request.
     */
    private var coverId: String? = null

    override fun getLayoutId(): Int {
        // Injection runs as part of the layout lookup; until it runs, the annotated fields keep
        // their empty-string or null defaults.
        ARouter.getInstance().inject(this)
        return R.layout.activity_edit_playlist_info
    }

    override fun initView() {
    }

    override fun initData() {
        Logger.d("name:$sheetName, coverUrl:$coverUrl, desc:$desc, sheetId:$sheetId")

        val name = findViewById<EditText>(R.id.etName)
        name.setText(sheetName)

        // A null cover URL skips image loading entirely.
        if (coverUrl != null)
            Glide.with(this)
                    .load(coverUrl)
                    .into(findViewById<ImageView>(R.id.ivCover))

        if (desc != null)
            findViewById<EditText>(R.id.etDesc).setText(desc)
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.ivCover).setOnClickListener { showCoverDialog() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_playlist_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The value from super is returned whether or not the save item was handled.
            R.id.action_save -> saveSheetInfo()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 保存歌单信息
     */
    private fun saveSheetInfo() {

        if (musicList == null)
            return

        // Each source song is copied field by field into an EditSonglistBean, with a new FileBean
        // for each file entry; for example, two songs with three file entries each give two beans
        // holding three FileBeans apiece.
        val editList = arrayListOf<EditSonglistBean>()
        for (music in musicList!!) {
            val editBean = EditSonglistBean().apply {
                id = music.songmid
                name = music.songname
                sheetid = music.sheetid
                artist = music.artist
                albumname = music.album
                album = music.albumid
                url_id = music.url_id
                pic_id = music.pic_id
                lyric_id = music.lyric_id
                source = music.source
                existSQ = music.existSQ
                existHQ = music.existHQ

                val fileBeanList = arrayListOf<EditSonglistBean.FileBean>()
                for (fileBeanTemp in music.file) {
                    val fileBean = EditSonglistBean.FileBean().apply {
                        id = fileBeanTemp.id
                        br = fileBeanTemp.br
                        format = fileBeanTemp.format
                        quality = fileBeanTemp.quality
                        size = fileBeanTemp.size
                    }
                    fileBeanList.add(fileBean)
                }
                file = fileBeanList
            }
            editList.add(editBean)
        }
        // The JSON is built before the name check, so an empty or rejected name discards it.
        val songList = Gson().toJson(editList)
        Logger.d("编辑歌曲详情：$songList")

        val name = findViewById<EditText>(R.id.etName).text.toString()
        // 歌单名为空或为默认时不保存
        if (name.isEmpty())
            return
        else if (name == "默认收藏") {
            Toasty.warning(MusicApp.getAppContext(), getString(R.string.err_create_playlist_name_default)).show()
            findViewById<EditText>(R.id.etName).setText(sheetName)
            return
        }
        val desc = findViewById<EditText>(R.id.etDesc).text.toString()

        val retrofit = HttpUtils.getInstance().retrofit
        // sheetId and hotRank must hold decimal integers; a null or non-numeric value makes
        // parseInt throw before any request is made.
        retrofit.create(SheetApi::class.java).updateSheetInfo("Sheet.Update", UserUtils.getInstance().token2,
                Integer.parseInt(sheetId), desc, 0, coverId, name, Integer.parseInt(hotRank), songList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        Logger.d("修改歌单信息成功")
                        // 发送修改歌单信息事件通知
                        EventBus.getDefault().postSticky(PlaylistNameEvent(name))
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        // Failures are only logged; the screen stays open with the user's edits
                        // intact.
                        Logger.e(e.toString())
                    }

                    override fun onComplete() {}
                })

    }

    /**
     * 修改封面弹窗
     */
    private fun showCoverDialog() {

        // In the click callback, index 0 is the camera option and index 1 is the album option.
        val operItems = arrayOf("拍照", "相册")
        val dialog = ActionSheetDialog(this, operItems, findViewById<ImageView>(R.id.ivCover))
        dialog.isTitleShow(false).show()
        dialog.setOnOperItemClickL(CoverDialogClickListener(dialog))

    }

    /**
     * 修改封面弹窗项点击
     */
    class CoverDialogClickListener(private val dialog: ActionSheetDialog) : OnOperItemClickL {

        /**
         * Only logs the chosen index and closes the sheet.
         */
        override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Logger.d("onOperItemClick: $position")
            dialog.dismiss()
        }
    }

    override fun injectDependencies() {
        EditPlaylistInfoInjector.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
