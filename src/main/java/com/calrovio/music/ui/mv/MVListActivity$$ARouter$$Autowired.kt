/*
 * Copies the "mPosition" int extra from the launching intent into MVListActivity.position when
 * inject is given that activity.
 */
package com.calrovio.music.ui.mv

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.IInjector
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述：Activity注入类
 */
class `MVListActivity$$ARouter$$Autowired` : IInjector {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MVListActivity
        // The current value is the default, so a missing extra leaves position unchanged, 0 unless
        // set earlier.
        substitute.position = substitute.intent.getIntExtra("mPosition", substitute.position)
    }
}
