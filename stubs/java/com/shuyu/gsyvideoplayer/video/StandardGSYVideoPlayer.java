/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; its players are native), with the members
 * the app calls: a title bar (back, title, full-screen buttons) over Android's own VideoView, which plays the
 * address it is set up with when told to or when tapped; full screen stretches it over its window.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean touchWidget;
    private boolean pausedByOwner;
    private String playTag = "";
    private int playPosition = -1;
    private GSYSampleCallBack callBack;
    private boolean fullscreen;
    private int[] normalSize;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bar.addView(backButton);
        bar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullscreenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        titleTextView.setVisibility(GONE);
        backButton.setVisibility(GONE);
        videoView.setOnClickListener(v -> startPlayLogic());
    }

    /**
     * The cacheWithPlay flag is ignored here, whereas GSYVideoPlayer uses it to cache the video
     * while it plays; this stub always returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The flag is only stored and nothing reads it, so this stub handles no touch gestures on the
     * video as the library does.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void startPlayLogic() {
        GSYVideoManager.play(this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        if (callBack != null) {
            callBack.onPrepared(url, titleTextView.getText());
        }
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedByOwner = true;
        }
    }

    public void onVideoResume() {
        if (pausedByOwner) {
            pausedByOwner = false;
            videoView.start();
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPlayTag(String playTag, int playPosition) {
        this.playTag = playTag;
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Switches full screen on or off: the player then fills its window. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub toggles this same view, and a second call here leaves full screen; the library
        // instead builds a new full-screen player in the window and returns that one.
        fullscreen = !fullscreen;
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (fullscreen) {
            normalSize = new int[]{params.width, params.height};
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else if (normalSize != null) {
            params.width = normalSize[0];
            params.height = normalSize[1];
        }
        setLayoutParams(params);
        if (callBack != null) {
            if (fullscreen) {
                callBack.onEnterFullscreen(url, titleTextView.getText().toString(), this);
            } else {
                callBack.onQuitFullscreen(url, titleTextView.getText().toString(), this);
            }
        }
        return this;
    }

    /** Stops and lets go of the video. */
    public void release() {
        videoView.stopPlayback();
    }
}
