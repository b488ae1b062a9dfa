/*
 * Copies the "mDissid", "mSource" and "mTitle" string extras into SimplePlayerActivity's dissId,
 * source and title when inject is given that activity. getStringExtra returns null for a missing
 * key, so an absent extra nulls its field.
 */
package com.calrovio.music.ui.player

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.IInjector
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述：Activity注入类
 */
class `SimplePlayerActivity$$ARouter$$Autowired` : IInjector {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SimplePlayerActivity
        substitute.dissId = substitute.intent.getStringExtra("mDissid")
        substitute.source = substitute.intent.getStringExtra("mSource")
        substitute.title = substitute.intent.getStringExtra("mTitle")
    }
}
