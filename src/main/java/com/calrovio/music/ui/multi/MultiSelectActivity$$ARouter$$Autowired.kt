package com.calrovio.music.ui.multi

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "mData" song list of the intent into MultiSelectActivity's @Autowired field.
 */
class `MultiSelectActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MultiSelectActivity
        substitute.musicList = substitute.intent.getParcelableArrayListExtra("mData") ?: substitute.musicList
    }
}
