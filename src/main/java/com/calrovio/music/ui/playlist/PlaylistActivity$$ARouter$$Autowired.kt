/*
 * Copies launch-intent extras into the public fields of a PlaylistActivity when ARouter injection
 * runs for it. Each field is read under its own name as the key. A field keeps its current value
 * when its extra is absent, so the field initializers act as defaults.
 */
package com.calrovio.music.ui.playlist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlaylistActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PlaylistActivity

    substitute.mType = substitute.intent.getIntExtra("mType", substitute.mType)

    substitute.mSingerName = substitute.intent.getStringExtra("mSingerName") ?: substitute.mSingerName

    substitute.mAvatar = substitute.intent.getStringExtra("mAvatar") ?: substitute.mAvatar

    substitute.mDesc = substitute.intent.getStringExtra("mDesc") ?: substitute.mDesc

    substitute.mPid = substitute.intent.getStringExtra("mPid") ?: substitute.mPid

    substitute.mSource = substitute.intent.getStringExtra("mSource") ?: substitute.mSource

    substitute.mAlbumName = substitute.intent.getStringExtra("mAlbumName") ?: substitute.mAlbumName

    // The boolean is read under the key "mShowMoreMenu", which differs from the field name
    // showMoreMenu.
    substitute.showMoreMenu = substitute.intent.getBooleanExtra("mShowMoreMenu", substitute.showMoreMenu)
  }
}
