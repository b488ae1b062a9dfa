/*
 * Shows the user's favourite songs in a vertical list under a toolbar, and lets the user play a
 * song or open a per-song popup menu. initInjector attaches the presenter, initView builds the
 * toolbar and adapter, initData asks the presenter to load songs, and the presenter answers
 * through showSongs. showSongs fills both the adapter and musicList. The click and popup handlers
 * index musicList by adapter position, so they rely on showSongs having run.
 */
package com.calrovio.music.ui.music.playlist;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment;
import com.calrovio.music.bean.Music;
import com.calrovio.music.player.MusicPlayer;
import com.calrovio.music.ui.music.dialog.AddToPlaylistDialog;
import com.calrovio.music.ui.music.dialog.SongDetailDialog;
import com.calrovio.music.ui.local.LocalMusicAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class LoveFragment extends BaseFragment<PlaylistPresenterImpl> implements 
        PlaylistContract.PlaylistView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private LocalMusicAdapter adapter;
    /**
     * Last list passed to showSongs. It is handed to MusicPlayer and indexed with adapter
     * positions, so it must hold the same items, in the same order, as the adapter.
     */
    private List<Music> musicList;

    @Override
    public void initView() {
        mToolbar.setTitle("收藏");
        setHasOptionsMenu(true);
        // getActivity() is null while the fragment is detached; the cast below also requires the
        // host to be an AppCompatActivity.
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(mToolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The adapter starts from whatever musicList holds at this point; showSongs later swaps in
        // the loaded list through setNewData.
        adapter = new LocalMusicAdapter(musicList);
        adapter.openLoadAnimation(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initInjector() {
        FragmentInjector.inject(this);
    }

    @Override
    protected void initData() {
        // The presenter reads the favourites and calls showSongs on this fragment before
        // returning.
        mPresenter.loadSongs();
    }

    @Override
    public void showSongs(List<Music> songs) {
        // Keeping the same list reference in the field and the adapter keeps positions in both
        // aligned.
        musicList = songs;
        adapter.setNewData(songs);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this::onItemClick);
        // Item clicks start playback, while clicks on a row's child views open the popup menu.
        adapter.setOnItemChildClickListener(this::showPopupMenu);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        // A click whose view is the "more" tag is left to the popup handler, so it does not also
        // start playback.
        if (i != R.id.tag_more) {
            MusicPlayer.play(position, musicList, "love");
            this.adapter.notifyDataSetChanged();
        }
    }


    private void showPopupMenu(BaseQuickAdapter adapter, View view, int position) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        // The lambda captures position, so the chosen action applies to the row that opened the
        // menu.
        popupMenu.setOnMenuItemClickListener(item -> onPopupMenuItemClick(position, adapter, item));
        popupMenu.inflate(R.menu.popup_album);
        popupMenu.show();
    }

    private boolean onPopupMenuItemClick(int position, BaseQuickAdapter adapter, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_song_addto_queue:
                // This branch reads musicList while the detail branch reads the adapter item; both
                // give the same song only while showSongs keeps the two in sync.
                AddToPlaylistDialog
                        .newInstance(musicList.get(position))
                        .show(this.getChildFragmentManager(), "ADD_PLAYLIST");
                break;

            case R.id.popup_song_detail:
                SongDetailDialog.newInstance((Music) adapter.getItem(position))
                        .show(getChildFragmentManager(), getTag());
                break;

            case R.id.popup_song_play:
                MusicPlayer.play(position, musicList, "love");
                break;
        }
        // Returning false tells PopupMenu the click was not consumed.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

}
