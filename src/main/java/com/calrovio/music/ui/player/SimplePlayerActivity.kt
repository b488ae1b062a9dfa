/*
 * Plays the MV of one song. onCreate injects dissId, source and title, pauses background music and
 * calls loadVideo. loadVideo asks the song API for the MV sources on an IO thread, then sets up
 * and starts the player on the main thread with the first source. orientationUtils exists only
 * once a result arrives, so later uses check isInitialized. videoRequest is kept so onDestroy can
 * cancel a request still in flight.
 */
package com.calrovio.music.ui.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.MVInfoBean
import com.calrovio.music.http.bean.MVSourceBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.UserUtils
import com.orhanobut.logger.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SimplePlayerActivity : BaseActivity2() {

    /**
     * These default to empty but become null when the launching intent lacks the extra. dissId and
     * source go unchanged into the MV request, and title becomes the player title.
     */
    @JvmField
    var dissId: String? = ""

    @JvmField
    var source: String? = ""

    @JvmField
    var title: String? = ""

    private val songApi = HttpUtils.getInstance().retrofit.create(SongApi::class.java)
    private var videoRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate here but must stay before loadVideo, which reads dissId and
        // source.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_simple_player)
        // Pausing the music player keeps the song from playing under the video.
        if (!MusicPlayer.isPaused()) {
            MusicPlayer.pause()
        }
        loadVideo()
    }

    private fun loadVideo() {
        val userManager = UserUtils.getInstance()
        // Errors, including any raised while HttpResultFunc maps the response, reach onError,
        // which only logs, so the player is left empty.
        songApi.getMVUrl("Song.GetMvUrl", userManager.token2, dissId, source)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MVInfoBean> {
                    override fun onSubscribe(d: Disposable) {
                        videoRequest = d
                    }

                    override fun onNext(t: MVInfoBean) {
                        // A result without sources leaves the player empty.
                        if (t.mvlist.isEmpty()) return
                        // Only the first source is played.
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).setUp((t.mvlist[0] as MVSourceBean.DataBean.MvlistBean).url, true, title)
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).titleTextView.visibility = View.VISIBLE
                        //设置返回键
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).backButton.visibility = View.VISIBLE
                        //设置旋转
                        orientationUtils = OrientationUtils(this@SimplePlayerActivity, findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer))
                        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }
                        //是否可以滑动调整
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).setIsTouchWiget(true)
                        //设置返回按键功能
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).backButton.setOnClickListener { onBackPressed() }
                        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).startPlayLogic()
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                    }

                    override fun onComplete() {

                    }
                })
    }

    private lateinit var orientationUtils: OrientationUtils

    override fun onPause() {
        super.onPause()
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a late result from setting up the player after the activity is gone.
        videoRequest?.dispose()
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized)
            orientationUtils.releaseListener()
    }

    override fun onBackPressed() {
        // In landscape, back clicks the fullscreen button, whose listener calls resolveByClick,
        // and the activity stays open.
        if (::orientationUtils.isInitialized && orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullscreenButton.performClick()
            return
        }
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
