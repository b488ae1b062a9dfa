/*
 * Shows paged playlist search results. A sticky SearchEvent supplies the keyword, and
 * requestSongList asks SongApi for one page on an IO thread, then appends the converted albums on
 * the main thread. Scrolling to the end asks for the next page. The albums list is shared by the
 * fragment and its adapter, so appending to it and calling setNewData redraws the rows. Every
 * request reads keyword, page and pageSize, and goSearch resets them and empties the list before a
 * new search. Tapping a row opens that playlist through RouteNavigator.
 */
package com.calrovio.music.ui.music.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.RouteNavigator;
import com.calrovio.music.base.BaseFragment;
import com.calrovio.music.bean.Album;
import com.calrovio.music.event.SearchEvent;
import com.calrovio.music.util.MusicConverter;
import com.calrovio.music.util.UserManager;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SongApi;
import com.calrovio.music.http.bean.SongListBean;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.calrovio.music.view.DividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongListFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private SongApi songApi;
    private SongListAdapter songAdapter;
    /**
     * Created in initView and handed to the adapter as is, so the fragment and the adapter read
     * the same rows.
     */
    private List<Album> albums;

    private String keyword;
    /**
     * One-based page number sent with each request. loadMore raises it before asking, and onError
     * lowers it again.
     */
    private int page         = 1;
    // 为 0 时表示没有更多数据
    private int pageSize     = 10;

    public static SongListFragment newInstance() {
        Bundle         args     = new Bundle();
        SongListFragment fragment = new SongListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, delivers any stored sticky SearchEvent at
        // once. Unregistering in onDestroy stops events reaching a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the latest search reaches this fragment even when it is
     * created after the event was posted. A new keyword starts again at page 1, sets the more-data
     * flag again and drops the old rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goSearch(SearchEvent event) {
        keyword = event.keyword;

        if (albums != null) {
            albums.clear();
        }

        page = 1;
        pageSize = 10;
        requestSongList();
    }

    @Override
    protected void initView() {
        // Setting songApi here is what lets requestSongList start sending.
        songApi = HttpUtils.getInstance().getRetrofit().create(SongApi.class);
        this.albums      = new ArrayList<>();
        this.songAdapter = new SongListAdapter(R.layout.item_search_song_list, albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(songAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        // 设置上拉加载监听
        songAdapter.bindToRecyclerView(recyclerView);
        songAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        songAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped album's id, name, cover, artist and type are passed on to open its
                // playlist.
                Album album = SongListFragment.this.songAdapter.getItem(position);
                RouteNavigator.navigateToPlaylistWithSource(
                        2,
                        album.getAlbumId(),
                        album.getName(),
                        album.getCover(),
                        album.getArtistName(),
                        album.getType()
                );
            }
        });

        reload();
    }

    private void loadMore() {
        // Example: if the third page comes back empty, pageSize is set to 0, so the next scroll
        // ends load-more instead of asking for page 4.
        if (pageSize == 0) {
            songAdapter.loadMoreEnd();
        } else {
            page++;
            requestSongList();
        }
    }

    private void reload() {
        requestSongList();
    }

    /**
     * A null or empty keyword sends nothing, and neither does a search that arrives before
     * initView, whose reload then asks for it. The source comes from the "settings" preferences and
     * defaults to "tencent" when none is stored.
     */
    private void requestSongList() {
        if (TextUtils.isEmpty(keyword) || songApi == null) {
            return;
        }

        // Each call sends the method name, the user's token, the keyword, the current page and a
        // fixed count of 30. The result passes through HttpResultFunc, the network work runs on an
        // IO thread, and the callbacks run on the main thread, where views may be touched.
        songApi.searchPlayList("Song.SearchPlayList", UserManager.getInstance().getToken2(), keyword, page, 30,SPUtils.getInstance("settings").getString("source", "tencent"))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(Object o) {
                        handleResult((SongListBean) o);
                    }

                    public void handleResult(SongListBean result) {
                        Logger.d("onNext: 搜索歌单成功");
                        // Results are appended rather than replaced, so page 2 lands after page 1.
                        // setNewData then redraws the shared list, and loadMoreComplete lets the
                        // next load-more fire.
                        albums.addAll(MusicConverter.Companion.songListBeanToAlbums(result));
                        songAdapter.setNewData(albums);
                        songAdapter.loadMoreComplete();

                        // An empty page flags the end of results, so loadMore stops asking.
                        if (result.getList().size() == 0) {
                            pageSize = 0;
                        }

                        // The empty view appears only when no page so far has brought any row.
                        if (albums.size() == 0) {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: " + e.toString());
                        // A failed request keeps the rows already loaded, can be asked for again,
                        // and shows the empty view only when the list is empty.
                        page--;
                        songAdapter.loadMoreFail();
                        if (albums.size() == 0) {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    private void showEmptyView() {
        // The layout is inflated without a parent and handed to the adapter, which shows it in
        // place of rows while its data is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_common, null, false);
        songAdapter.setEmptyView(view);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_song_list;
    }
}
