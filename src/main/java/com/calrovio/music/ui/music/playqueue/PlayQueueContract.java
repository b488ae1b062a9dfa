/*
 * Pairs a presenter contract that adds nothing to the base with a view that has two outcomes: show
 * the queued songs, or show an empty layout when none are queued.
 */
package com.calrovio.music.ui.music.playqueue;

import com.calrovio.music.base.BaseContract;
import com.calrovio.music.bean.Music;

import java.util.List;

public interface PlayQueueContract {

    interface PlayQueuePresenterContract extends BaseContract.BasePresenterContract {

    }

    interface PlayQueueView extends BaseContract.BaseView {

        /**
         * 显示播放队列
         */
        void showPlayQueue(List<Music> musicList);

        /**
         * 显示空布局
         */
        void showEmptyView();
    }
}
