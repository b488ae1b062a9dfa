/*
 * Tabbed payment screen that shows the online-pay, activation-code and try-out fragments in a
 * ViewPager. It also acts as their IListener: a successful activation finishes the screen, and an
 * ended trial switches back to the online-pay tab. Pressing back, either the system button or
 * ivBack, posts LoginSuccessEvent.
 */
package com.calrovio.music.ui.login

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrovio.music.R
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.ui.main.MainPagerAdapter
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.activity_pay.*
import org.greenrobot.eventbus.EventBus

class PayActivity : AppCompatActivity(), IListener {
  /**
   * The titles are listed in the same order as the addFragment calls below, so index 0 is online
   * pay, 1 is the code tab and 2 is the trial tab.
   */
  private val tabTitles = arrayOf("在线支付", "激活码", "试用")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pay)
    StatusBarUtil.setColor(this, Color.parseColor("#5a82e5"))
    setupTabs()
    ivBack.setOnClickListener { onBackPressed() }
  }

  private fun setupTabs() {
    val adapter = MainPagerAdapter(supportFragmentManager).apply {
      addFragment(OnlinePlayFragment.newInstance(), tabTitles[0])
      addFragment(ActiveCodeFragment.newInstance(), tabTitles[1])
      addFragment(TryOutFragment.newInstance(), tabTitles[2])
    }
    viewPager.adapter = adapter
    tabLayout.setupWithViewPager(viewPager)
    // A limit of 2 around any page keeps all three fragments alive, so their click bindings
    // survive tab switches.
    viewPager.offscreenPageLimit = 2
    viewPager.currentItem = 0
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Posted after super, which finishes the activity. Finishing through onActivated does not post
    // this event.
    EventBus.getDefault().post(LoginSuccessEvent())
  }

  override fun onActivated() {
    finish()
  }

  override fun onTryOutEnded() {
    // Index 0 is the online-pay tab.
    viewPager.currentItem = 0
  }
}
