/*
 * Opens from a tapped push notification: it sets its layout, starts WelcomeActivity at once and
 * finishes itself, while pushed messages reaching onMessage only have their "body" extra logged.
 */
package com.calrovio.music.ui.push

import android.content.Intent
import android.os.Bundle
import com.calrovio.music.R
import com.calrovio.music.ui.main.WelcomeActivity
import com.orhanobut.logger.Logger
import com.umeng.message.UmengNotifyClickActivity

class PushActivity:UmengNotifyClickActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)

        startActivity(Intent(this,WelcomeActivity::class.java))
        finish()
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        Logger.d("body=$body")
    }
}
