/*
 * Opens screens from anywhere in the app without needing the caller's context. Each public method
 * fills an Intent with the string keys its screen reads, either directly or through the shared
 * playlist helper, and ends in start, which addresses the Intent from the application context. The
 * singer, album, search and playlist-with-source methods are aliases that forward to another
 * method here, so both names open the same screen with the same extras. The keys are plain
 * literals, so each one must match the receiving screen's read exactly, including its type.
 */
package com.calrovio.music;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.calrovio.music.bean.Music;
import com.calrovio.music.http.bean.OfficialSheetDetailBean;
import com.calrovio.music.ui.music.playlist.edit.EditPlaylistInfoActivity;
import com.calrovio.music.ui.artist.ArtistListActivity;
import com.calrovio.music.ui.cache.CacheLimitActivity;
import com.calrovio.music.ui.download.DownloadActivity;
import com.calrovio.music.ui.fm.FMActivity;
import com.calrovio.music.ui.login.LoginActivity;
import com.calrovio.music.ui.music.playlist.PlayHistoryActivity;
import com.calrovio.music.ui.music.search.SearchNewActivity;
import com.calrovio.music.ui.mv.MVListActivity;
import com.calrovio.music.ui.user.MyFavoriteActivity;
import com.calrovio.music.ui.local.LocalMusicActivity;
import com.calrovio.music.ui.multi.MultiSelectActivity;
import com.calrovio.music.ui.lock.LockScreenActivity;
import com.calrovio.music.ui.login.ActiveCodeActivity;
import com.calrovio.music.ui.login.PayActivity;
import com.calrovio.music.ui.my.UserCenterActivity;
import com.calrovio.music.ui.player.SimplePlayerActivity;
import com.calrovio.music.ui.playlist.PlaylistActivity;
import com.calrovio.music.ui.songlist.SongListActivity;
import com.calrovio.music.ui.web.WebActivity;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class RouteNavigator {

    /**
     * Uses the application context so that any class can navigate. Starting an activity from a
     * non-activity context requires FLAG_ACTIVITY_NEW_TASK, which is why the flag is always added.
     * setClass returns the same Intent, so the extras the caller already put on it are kept.
     */
    private static void start(Class<?> screen, Intent extras) {
        Context context = MusicApp.getAppContext();
        context.startActivity(extras.setClass(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void navigateToLockScreen() {
        start(LockScreenActivity.class, new Intent());
    }

    public static void navigateToPay() {
        start(PayActivity.class, new Intent());
    }

    public static void navigateToActiveCode() {
        start(ActiveCodeActivity.class, new Intent());
    }

    public static void navigateToMyInfo() {
        start(UserCenterActivity.class, new Intent());
    }

    public static void navigateToWeb() {
        start(WebActivity.class, new Intent());
    }

    public static void navigateToCacheLimit() {
        start(CacheLimitActivity.class, new Intent());
    }

    /** The sheet's edit screen: name, cover, description, and its songs to save back. */
    public static void navigateToPlaylistEdit(String name, String coverUrl, String desc, String sheetId, String hotRank,
                                              List<OfficialSheetDetailBean.SonglistBean> songs) {
        // putExtra needs a Serializable here, so the songs are copied into an ArrayList, which is
        // one. A null songs list throws NullPointerException in that copy before anything starts.
        start(EditPlaylistInfoActivity.class, new Intent().putExtra("mName", name).putExtra("mCoverUrl", coverUrl)
                .putExtra("mDesc", desc).putExtra("mSheetId", sheetId).putExtra("mHotRank", hotRank)
                .putExtra("mMusicList", new ArrayList<>(songs)));
    }

    public static void navigateToSimplePlayer(String dissId, String source, String title) {
        start(SimplePlayerActivity.class, new Intent()
                .putExtra("mDissid", dissId).putExtra("mSource", source).putExtra("mTitle", title));
    }

    /** The song-list screen; mType picks what it lists (see PlaylistActivity.loadData). */
    private static Intent playlist(int type, String pid, String name, String avatar, String desc) {
        // Null arguments are still put, so their keys are present with null values. For example,
        // navigateToPlaylistWithDesc passes a null pid, and the screen finds mPid set to null.
        return new Intent().putExtra("mType", type).putExtra("mPid", pid).putExtra("mSingerName", name)
                .putExtra("mAvatar", avatar).putExtra("mDesc", desc);
    }

    public static void navigateToPlaylistWithDesc(int type, String singerName, String avatar, String desc) {
        start(PlaylistActivity.class, playlist(type, null, singerName, avatar, desc));
    }

    /**
     * Adds mSource on top of the shared playlist extras. navigateToPlaylistWithSource and
     * openAlbum both end here.
     */
    public static void navigateToPlaylistBySource(int type, String pid, String singerName, String avatar, String desc, String source) {
        start(PlaylistActivity.class, playlist(type, pid, singerName, avatar, desc).putExtra("mSource", source));
    }

    public static void navigateToPlaylistBasic(int type, String pid, String name, String avatar, String desc) {
        start(PlaylistActivity.class, playlist(type, pid, name, avatar, desc));
    }

    public static void navigateToPlaylistWithSource(int type, String pid, String name, String avatar, String desc, String source) {
        navigateToPlaylistBySource(type, pid, name, avatar, desc, source);
    }

    public static void navigateToPlaylistWithMenu(int type, String pid, String name, String avatar, String desc, boolean showMenu) {
        // Only this method puts mShowMoreMenu, so the other playlist routes leave it absent and
        // the screen gets whatever default it reads with.
        start(PlaylistActivity.class, playlist(type, pid, name, avatar, desc).putExtra("mShowMoreMenu", showMenu));
    }

    /** A category's sheets; type is the category id. */
    public static void navigateToSongList(String title, String type) {
        // Unlike the playlist and radio routes, mType is a String here, so SongListActivity must
        // read it as a string extra; an int read would return its default.
        start(SongListActivity.class, new Intent().putExtra("mTitle", title).putExtra("mType", type));
    }

    /** The local songs of a singer (type 9). */
    public static void navigateToPlaylistByArtist(int type, String singerName, String avatar) {
        // pid and description are null, so the int type and the singer name are all the playlist
        // screen gets to decide what to load.
        start(PlaylistActivity.class, playlist(type, null, singerName, avatar, null));
    }

    /** The local songs of an album (type 10), whose name travels as the description. */
    public static void navigateToAlbumDetail(int type, String singerName, String albumName, String avatar) {
        // The singer name still fills mSingerName, so the screen receives both the album and its
        // singer.
        start(PlaylistActivity.class, playlist(type, null, singerName, avatar, albumName));
    }

    public static void navigateToLocalMusic() {
        start(LocalMusicActivity.class, new Intent());
    }

    public static void navigateToMultiSelect(ArrayList<Music> musics) {
        // Music is Parcelable, so the list travels as a Parcelable array list under mData rather
        // than through Serializable.
        start(MultiSelectActivity.class, new Intent().putParcelableArrayListExtra("mData", musics));
    }

    public static void openSinger(int type, String singerName, String avatar, String desc) {
        navigateToPlaylistWithDesc(type, singerName, avatar, desc);
    }

    public static void openAlbum(int type, String pid, String singerName, String avatar, String desc, String source) {
        navigateToPlaylistBySource(type, pid, singerName, avatar, desc, source);
    }

    /** The favourites list's right-hand item: the search. */
    public static void openToolbarRightPage() {
        navigateToSearch();
    }

    public static void navigateToSearch() {
        start(SearchNewActivity.class, new Intent());
    }

    public static void navigateToFavorite() {
        start(MyFavoriteActivity.class, new Intent());
    }

    public static void navigateToDownload() {
        start(DownloadActivity.class, new Intent());
    }

    public static void navigateToPlayHistory() {
        start(PlayHistoryActivity.class, new Intent());
    }

    public static void navigateToLogin() {
        start(LoginActivity.class, new Intent());
    }

    public static void navigateToArtistList() {
        start(ArtistListActivity.class, new Intent());
    }

    /** The MV list, scrolled to the given row. */
    public static void navigateToMvList(int position) {
        // position is an int extra and is not range-checked here.
        start(MVListActivity.class, new Intent().putExtra("mPosition", position));
    }

    /** The radio: type 0 music radio, 1 FM. */
    public static void navigateToFm(int type) {
        // mType is an int here, under the same key name as the String category id in
        // navigateToSongList.
        start(FMActivity.class, new Intent().putExtra("mType", type));
    }
}
