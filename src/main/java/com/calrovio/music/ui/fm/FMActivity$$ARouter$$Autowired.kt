/*
 * Injects launch extras into FMActivity by copying the integer extra "mType" into its type field
 * when ARouter injects the activity.
 */
package com.calrovio.music.ui.fm

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the name of FMActivity
class `FMActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FMActivity
        // With no "mType" extra, the field keeps its current value, which starts at 0.
        substitute.type = substitute.intent.getIntExtra("mType", substitute.type)
    }
}
