/*
 * Implements FragmentComponent by hand: of its twenty inject methods, only injectLocalFolders,
 * injectPlayQueue and injectSearch do work, each handing its fragment a new MyPresenter,
 * PlayQueuePresenter or SearchPresenter through BaseActivityBinder.bindField. The other seventeen
 * have empty bodies, so calling them leaves the fragment unchanged. The FragmentModule given to
 * the constructor is the only state, and getActivity is the only method that reads it.
 */
package com.calrovio.music.di.component;

import android.app.Activity;
import com.calrovio.music.download.ui.DownloadedFragment;
import com.calrovio.music.download.ui.DownloadingFragment;
import com.calrovio.music.ui.music.discover.MusicHallFragment;
import com.calrovio.music.ui.music.local.fragment.AlbumDetailFragment;
import com.calrovio.music.ui.music.local.fragment.AlbumFragment;
import com.calrovio.music.ui.music.local.fragment.ArtistFragment;
import com.calrovio.music.ui.music.local.fragment.ArtistSongsFragment;
import com.calrovio.music.ui.music.local.fragment.FolderSongsFragment;
import com.calrovio.music.ui.music.local.fragment.LocalPlaylistsFragment;
import com.calrovio.music.ui.music.local.fragment.LocalSongsFragment;
import com.calrovio.music.ui.music.local.fragment.MyFragment;
import com.calrovio.music.ui.music.local.presenter.MyPresenter;
import com.calrovio.music.ui.music.mv.MvListFragment;
import com.calrovio.music.ui.music.online.fragment.BaiduPlaylistFragment;
import com.calrovio.music.ui.music.player.PlayControlFragment;
import com.calrovio.music.ui.music.playlist.LoveFragment;
import com.calrovio.music.ui.music.playlist.PlaylistDetailFragment;
import com.calrovio.music.ui.music.playlist.RecentlyFragment;
import com.calrovio.music.ui.music.playqueue.PlayQueueFragment;
import com.calrovio.music.ui.music.search.SearchFragment;
import com.calrovio.music.ui.music.search.SearchPresenter;
import com.calrovio.music.ui.visualizer.PreviewFragment;
import com.calrovio.music.base.BaseActivityBinder;
import com.calrovio.music.di.module.FragmentModule;
import com.calrovio.music.ui.music.playqueue.PlayQueuePresenter;

/**
 * The fragment component, written by hand (the app has no @Inject, so nothing is generated): an
 * inject method sets the presenter of a fragment that has one and leaves the others as they are.
 */
public final class FragmentComponentBuilder implements FragmentComponent {
    /**
     * Not null-checked on the way in; a null module makes getActivity throw NullPointerException.
     */
    private final FragmentModule fragmentModule;

    public FragmentComponentBuilder(FragmentModule fragmentModule) {
        this.fragmentModule = fragmentModule;
    }

    /**
     * Empty, like every inject method here except the three that call bindField; a fragment passed
     * in gets no presenter from this class.
     */
    @Override
    public void injectAlbum(AlbumFragment fragment) {
    }

    @Override
    public void injectAlbumDetail(AlbumDetailFragment fragment) {
    }

    @Override
    public void injectArtist(ArtistFragment fragment) {
    }

    @Override
    public void injectArtistSongs(ArtistSongsFragment fragment) {
    }

    @Override
    public void injectFolderSongs(FolderSongsFragment fragment) {
    }

    @Override
    public void injectLocalSongs(LocalSongsFragment fragment) {
    }

    @Override
    public void injectLocalFolders(MyFragment fragment) {
        // Each call builds a new MyPresenter, so calling this twice for one fragment passes
        // bindField two different instances.
        BaseActivityBinder.bindField(fragment, new MyPresenter());
    }

    @Override
    public void injectLocalPlaylists(LocalPlaylistsFragment fragment) {
    }

    @Override
    public void injectDownloaded(DownloadedFragment fragment) {
    }

    /**
     * Empty as well; DownloadingFragment can get a DownloadingPresenter from
     * DownloadingInjector.inject instead.
     */
    @Override
    public void injectDownloading(DownloadingFragment fragment) {
    }

    @Override
    public void injectDiscover(MusicHallFragment fragment) {
    }

    @Override
    public void injectMvList(MvListFragment fragment) {
    }

    @Override
    public void injectBaiduPlaylist(BaiduPlaylistFragment fragment) {
    }

    @Override
    public void injectPlayControl(PlayControlFragment fragment) {
    }

    @Override
    public void injectLove(LoveFragment fragment) {
    }

    @Override
    public void injectPlaylistDetail(PlaylistDetailFragment fragment) {
    }

    @Override
    public void injectRecently(RecentlyFragment fragment) {
    }

    @Override
    public void injectPlayQueue(PlayQueueFragment fragment) {
        // Like the other two binding methods, this constructs the presenter itself with its
        // no-argument constructor rather than getting it from fragmentModule.
        BaseActivityBinder.bindField(fragment, new PlayQueuePresenter());
    }

    @Override
    public void injectSearch(SearchFragment fragment) {
        BaseActivityBinder.bindField(fragment, new SearchPresenter());
    }

    @Override
    public void injectPreview(PreviewFragment fragment) {
    }

    @Override
    public Activity getActivity() {
        // The one place the module is used; nothing is cached here, so each call asks the module
        // again.
        return fragmentModule.getActivity();
    }
}
