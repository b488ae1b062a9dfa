/*
 * Binds one video row. Three text views show the list's play count, owner and name, and a GSY
 * player is set up with the video URL and a cover thumbnail that Glide loads. The option builder
 * and the cover view are made once per holder and set up again on each bind. Callbacks on prepare
 * and on fullscreen pause the music player and unmute the video, and the row's fullscreen button
 * opens the video fullscreen.
 */
package com.calrovio.music.ui.mv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovio.music.R;
import com.calrovio.music.bean.SongList;
import com.calrovio.music.player.MusicPlayer;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {
    @BindView(R.id.video_item_player) StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.tv_sheet_name) TextView                   tvSheetName;
    @BindView(R.id.tv_owner_name) TextView                   tvOwnerName;
    @BindView(R.id.tv_play_count) TextView                   tvPlayCount;
    protected Context context      = null;
    /**
     * Created in code rather than taken from the layout, and reused as the player's thumbnail on
     * every bind.
     */
    ImageView                coverImage;
    GSYVideoOptionBuilder videoOptionBuilder;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.coverImage = new ImageView(context);
        this.videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public void bindData(final int position, SongList data) {
        tvPlayCount.setText(data.getShowcount());
        tvOwnerName.setText(data.getOwnername());
        tvSheetName.setText(data.getSheetname());

        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the avatar into the cover view, which serves as the thumbnail below.
        Glide.with(coverImage)
                .load(data.getAvatar())
                .into(coverImage);

        // A view can have only one parent, and Android throws when a child that already has one is
        // added elsewhere. The cover is therefore detached from the player it was attached to on
        // the previous bind.
        if (coverImage.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) coverImage.getParent();
            viewGroup.removeView(coverImage);
        }

        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        // Options are set again on each bind and applied by build, so a recycled holder shows the
        // new row's URL, title and position. The play tag and the position tie the playing video
        // to this row.
        videoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(coverImage)
                .setUrl(data.getMv_url())
                .setVideoTitle(data.getSheetname())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("RecyclerView2List")
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Starting a video pauses the music player unless it is still preparing,
                        // and turns the video's sound back on.
                        releasePlayer();
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        releasePlayer();
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        releasePlayer();
                        GSYVideoManager.instance().setNeedMute(false);
                        // Reads the first extra as the title string for the fullscreen player.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText(((String) objects[0]));
                    }
                }).build(gsyVideoPlayer);

        // The title and back button are hidden in the list row, and the fullscreen button is given
        // a listener that calls startFullScreen.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFullScreen(gsyVideoPlayer);
            }
        });
    }

    private void releasePlayer() {
        if (!MusicPlayer.isPreparing()) {
            MusicPlayer.pause();
        }
    }

    private void startFullScreen(StandardGSYVideoPlayer videoPlayer) {
        // Uses the holder's context, with both flags of the library's window-fullscreen call set
        // to true.
        videoPlayer.startWindowFullscreen(context, true, true);
    }
}
