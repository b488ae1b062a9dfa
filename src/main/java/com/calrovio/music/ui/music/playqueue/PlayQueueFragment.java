/*
 * The presenter answers loadPlayQueue through showPlayQueue or showEmptyView, and both replace the
 * adapter's whole list. Row taps and deletes go straight to MusicPlayer. After a delete the list
 * is asked for again, so the rows are rebuilt from the presenter rather than edited in place. The
 * toolbar's menu sends the clear request to the presenter.
 */
package com.calrovio.music.ui.music.playqueue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment;
import com.calrovio.music.bean.Music;
import com.calrovio.music.player.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放队列: the songs queued in the player; tap one to play it, delete one, or clear them all.
 */
public class PlayQueueFragment extends BaseFragment<PlayQueuePresenter> implements PlayQueueContract.PlayQueueView {
    RecyclerView mRecyclerView;
    Toolbar mToolbar;

    /**
     * Created with the fragment and kept in a final field, so initViews only has to attach it and
     * its listeners.
     */
    private final QueueAdapter mAdapter = new QueueAdapter(new ArrayList<>());

    public static PlayQueueFragment newInstance() {
        return new PlayQueueFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_queue;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.injectPlayQueue(this);
    }

    @Override
    protected void initViews() {
        mToolbar.inflateMenu(R.menu.menu_play_queue);
        // The listener does not check which item was tapped, so every item of menu_play_queue
        // clears the queue.
        mToolbar.setOnMenuItemClickListener(item -> {
            mPresenter.clearPlayQueue();
            return true;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> MusicPlayer.playIndex(position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the song from the player first and then reloads, so the remaining rows'
            // positions match the queue again for later taps.
            MusicPlayer.removeFromQueue(position);
            mPresenter.loadPlayQueue();
        });
    }

    @Override
    protected void loadData() {
        mPresenter.loadPlayQueue();
    }

    @Override
    public void showPlayQueue(List<Music> musicList) {
        hideLoading();
        mAdapter.setNewData(musicList);
    }

    @Override
    public void showEmptyView() {
        // Clears the old rows before showing the empty state, so no stale songs stay visible
        // behind it.
        mAdapter.setNewData(new ArrayList<>());
        showEmptyState();
    }
}
