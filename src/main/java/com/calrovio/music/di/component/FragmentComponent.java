/*
 * Declares one inject method per fragment type, each taking that exact fragment class, plus
 * getActivity for the host activity. The fragments span local library lists, downloads, discovery,
 * MV and online playlists, playback control, favorites, recent songs, the play queue, search and a
 * visualizer preview. Each method accepts only its own class, so a new fragment needs a new
 * method.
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
import com.calrovio.music.ui.music.mv.MvListFragment;
import com.calrovio.music.ui.music.online.fragment.BaiduPlaylistFragment;
import com.calrovio.music.ui.music.player.PlayControlFragment;
import com.calrovio.music.ui.music.playlist.LoveFragment;
import com.calrovio.music.ui.music.playlist.PlaylistDetailFragment;
import com.calrovio.music.ui.music.playlist.RecentlyFragment;
import com.calrovio.music.ui.music.playqueue.PlayQueueFragment;
import com.calrovio.music.ui.music.search.SearchFragment;
import com.calrovio.music.ui.visualizer.PreviewFragment;

public interface FragmentComponent {
    void injectAlbum(AlbumFragment fragment);

    void injectAlbumDetail(AlbumDetailFragment fragment);

    void injectArtist(ArtistFragment fragment);

    void injectArtistSongs(ArtistSongsFragment fragment);

    void injectFolderSongs(FolderSongsFragment fragment);

    void injectLocalSongs(LocalSongsFragment fragment);

    /**
     * Named for local folders, but the method takes MyFragment.
     */
    void injectLocalFolders(MyFragment fragment);

    void injectLocalPlaylists(LocalPlaylistsFragment fragment);

    void injectDownloaded(DownloadedFragment fragment);

    void injectDownloading(DownloadingFragment fragment);

    void injectDiscover(MusicHallFragment fragment);

    void injectMvList(MvListFragment fragment);

    void injectBaiduPlaylist(BaiduPlaylistFragment fragment);

    void injectPlayControl(PlayControlFragment fragment);

    void injectLove(LoveFragment fragment);

    void injectPlaylistDetail(PlaylistDetailFragment fragment);

    void injectRecently(RecentlyFragment fragment);

    void injectPlayQueue(PlayQueueFragment fragment);

    void injectSearch(SearchFragment fragment);

    void injectPreview(PreviewFragment fragment);

    /**
     * Returns an Activity, as the FragmentActivityFactory and ActivityFactory classes also
     * provide.
     */
    Activity getActivity();
}
