/*
 * onCreateView finds the views and wires each button straight to MusicPlayer or FavoriteManager.
 * The labels are set only in onRefresh, which runs for each RefreshEvent while the fragment is
 * between onStart and onStop. The subscription is sticky, so registering in onStart delivers the
 * last posted RefreshEvent at once, and the bar shows the current state each time it becomes
 * visible again. onRefresh ignores the event's contents and reads the state from MusicPlayer.
 */
package com.calrovio.music.ui.music.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovio.music.R;
import com.calrovio.music.bean.Music;
import com.calrovio.music.event.RefreshEvent;
import com.calrovio.music.player.MusicPlayer;
import com.calrovio.music.ui.FavoriteManager;
import com.calrovio.music.ui.music.playqueue.PlayQueueFragment;
import com.calrovio.music.image.ImageLoader;
import com.calrovio.music.util.StringFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The play-control bar under the screens: the playing song, the play mode, the heart, play/pause,
 * next, and the play queue.
 */
public class PlayControlFragment extends Fragment {
    public ImageView mIvLove;
    private ImageView mIvCover;
    private ImageView mIvPlayPause;
    private TextView mTvTitle;
    private TextView mTvArtist;

    public static PlayControlFragment newInstance() {
        return new PlayControlFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_control, container, false);
        mIvLove = view.findViewById(R.id.iv_love);
        mIvCover = view.findViewById(R.id.iv_cover);
        mIvPlayPause = view.findViewById(R.id.iv_play_pause);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvArtist = view.findViewById(R.id.tv_artist);
        mIvPlayPause.setOnClickListener(v -> MusicPlayer.togglePlayPause());
        view.findViewById(R.id.iv_next).setOnClickListener(v -> MusicPlayer.playNext());
        ImageView playMode = view.findViewById(R.id.iv_play_mode);
        FavoriteManager.INSTANCE.updatePlayModeIcon(playMode, false);
        playMode.setOnClickListener(v -> FavoriteManager.INSTANCE.updatePlayModeIcon(playMode, true));
        // The song is read at click time, so the heart acts on whatever is current then, which is
        // null when nothing is.
        mIvLove.setOnClickListener(v -> FavoriteManager.INSTANCE.collectMusic(mIvLove, MusicPlayer.getCurrentMusic()));
        // Adds the queue over the whole activity content and puts the transaction on the back
        // stack, so Back removes the queue and returns to this bar.
        view.findViewById(R.id.iv_queue).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayQueueFragment.newInstance())
                .addToBackStack(null)
                .commit());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky delivery happens here, so onRefresh can run immediately; the views it touches
        // already exist by onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Paired with onStart; without it, the bus would keep the stopped fragment and still
        // update its views.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefresh(RefreshEvent event) {
        Music music = MusicPlayer.getCurrentMusic();
        // With no current song both labels are cleared; otherwise the title and artist pass
        // through getDisplayOrUnknown.
        mTvTitle.setText(music == null ? "" : StringFormatUtils.getDisplayOrUnknown(music.getTitle()));
        mTvArtist.setText(music == null ? "" : StringFormatUtils.getDisplayOrUnknown(music.getArtist()));
        mIvPlayPause.setImageResource(MusicPlayer.isPlaying() ? R.drawable.ic_lock_pause : R.drawable.ic_lock_play);
        mIvLove.setImageResource(music != null && music.isLove() ? R.drawable.item_favorite_love : R.drawable.item_favorite);
        // Without a cover URI nothing resets mIvCover, so the previous cover stays in place.
        if (music != null && music.getCoverUri() != null) {
            ImageLoader.loadImage(getContext(), music.getCoverUri(), mIvCover);
        }
    }
}
