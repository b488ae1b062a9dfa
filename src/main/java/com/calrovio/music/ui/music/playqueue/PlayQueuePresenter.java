/*
 * Reads the player's queue and tells the attached view either to list it or to show an empty
 * layout, and can also empty the queue. The attach and detach overrides only defer to the base
 * presenter.
 */
package com.calrovio.music.ui.music.playqueue;

import com.calrovio.music.base.BasePresenter;
import com.calrovio.music.bean.Music;
import com.calrovio.music.player.MusicPlayer;

import java.util.List;

public class PlayQueuePresenter extends BasePresenter<PlayQueueContract.PlayQueueView> implements PlayQueueContract.PlayQueuePresenterContract {

    @Override
    public void attachView(PlayQueueContract.PlayQueueView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * 加载播放队列，为空时显示空布局
     */
    public void loadPlayQueue() {
        List<Music> musicList = MusicPlayer.getPlayQueue();
        if (musicList.size() > 0) {
            view.showPlayQueue(musicList);
        } else {
            view.showEmptyView();
        }
    }

    /**
     * 清空播放队列
     */
    public void clearPlayQueue() {
        MusicPlayer.clear();

        // The empty layout is shown at once, without reading the queue back after clearing it.
        view.showEmptyView();
    }
}
