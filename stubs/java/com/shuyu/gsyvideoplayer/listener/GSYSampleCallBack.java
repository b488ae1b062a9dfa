/* Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): what a player reports, each call a no-op here. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }
}
