package com.calrovio.music.ui.songlist

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies intent extras into SongListActivity's @Autowired fields. An absent extra keeps the field's
 * current value.
 */
class `SongListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SongListActivity
        substitute.mTitle = substitute.intent.getStringExtra("mTitle") ?: substitute.mTitle
        substitute.mType = substitute.intent.getStringExtra("mType") ?: substitute.mType
    }
}
