/*
 * Copies the launching intent's extras into EditPlaylistInfoActivity's public fields when ARouter
 * injects that activity. Each field is read by a fixed key, and a missing extra leaves its field
 * null. The song list is cast from a Serializable extra.
 */
package com.calrovio.music.ui.music.playlist.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.http.bean.OfficialSheetDetailBean

class `EditPlaylistInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an EditPlaylistInfoActivity; any other object throws
        // ClassCastException.
        val substitute: EditPlaylistInfoActivity = target as EditPlaylistInfoActivity
        substitute.sheetName = substitute.intent.getStringExtra("mName")
        substitute.coverUrl = substitute.intent.getStringExtra("mCoverUrl")
        substitute.desc = substitute.intent.getStringExtra("mDesc")
        substitute.sheetId = substitute.intent.getStringExtra("mSheetId")
        substitute.hotRank = substitute.intent.getStringExtra("mHotRank")
        substitute.musicList = substitute.intent.getSerializableExtra("mMusicList") as ArrayList<OfficialSheetDetailBean.SonglistBean>?
    }

}
