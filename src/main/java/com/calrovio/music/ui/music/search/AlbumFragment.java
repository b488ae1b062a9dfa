/*
 * Lists paged album search results. A sticky SearchEvent sets keyword and restarts at page 1.
 * searchAlbums requests 30 albums per page on an IO thread and appends them on the main thread.
 * Reaching the end of the list asks for the next page, until an empty page arrives. Tapping an
 * album opens its playlist screen.
 */
package com.calrovio.music.ui.music.search;

import com.orhanobut.logger.Logger;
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
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SongApi;
import com.calrovio.music.http.bean.AlbumBean;
import com.calrovio.music.util.MusicConverter;
import com.calrovio.music.util.UserManager;
import com.calrovio.music.view.DividerItemDecoration;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment {

	@BindView(2131364500)
	RecyclerView	recyclerView;
	/**
	 * Every page's albums are appended here. The adapter shows this same list, and goSearch
	 * empties it for a new keyword.
	 */
	private List<Album> albums;
	private AlbumListAdapter adapter;
	/**
	 * 1-based page sent with each request. onLoadMore adds one and onError takes one back, so if
	 * page 3 fails, page returns to 2 and the next load-more retries 3.
	 */
	private int page = 1;
	private String keyword;
	private SongApi songApi;
	/**
	 * This is a stop flag, not the request size, which is always 30. It becomes 0 once a response
	 * comes back with an empty list, and after that load-more stops asking for pages until the next
	 * keyword.
	 */
	private int pageSize = 10;

	public static AlbumFragment newInstance() {

		Bundle bundle = new Bundle();
		AlbumFragment fragment = new AlbumFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here delivers a pending sticky SearchEvent at once, possibly before initView
		// has built albums, which is why goSearch checks it for null.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void goSearch(SearchEvent event) {
		keyword = event.keyword;
		if (albums != null) {
			albums.clear();
		}
		page = 1;
		pageSize = 10;
		searchAlbums();
	}

	@Override
	protected void initView() {
		songApi = HttpUtils.getInstance().getRetrofit().create(SongApi.class);

		albums = new ArrayList<>();
		adapter = new AlbumListAdapter(R.layout.item_search_album, albums);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
				Album album = (Album) adapter.getItem(position);
				RouteNavigator.navigateToPlaylistBySource(8, album.getAlbumId(), album.getArtistName(), album.getCover(), album.getName(), album.getType());
			}
		});

		loadFirstPage();
	}

	private void onLoadMore() {
		// Example: once a response with an empty list has set pageSize to 0, the next load-more
		// ends the list instead of requesting another page.
		if (pageSize == 0) {
			adapter.loadMoreEnd(); // 已经全部加载完毕
		} else {
			page++;
			searchAlbums();
		}
	}

	private void loadFirstPage() {
		searchAlbums();
	}

	private void searchAlbums() {
		// With no keyword no request is sent. This is why loadFirstPage in initView does nothing
		// until a SearchEvent sets one; a search that arrives before initView waits for that load.
		if (TextUtils.isEmpty(keyword) || songApi == null) {
			return;
		}

		// The request carries the user's token, the keyword, the page, a size of 30 and the source
		// stored under settings, with a fixed default when none is saved.
		songApi.searchAlbum("Song.SearchAlbum", UserManager.getInstance().getToken2(), keyword, page, 30,
		                    SPUtils.getInstance("settings").getString("source", "tencent"))
		       .map(new HttpResultFunc<>()).subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(new Observer() {
			       @Override
			       public void onSubscribe(Disposable d) {

			       }

			       @Override
			       public void onNext(Object o) {
				       handleAlbums((AlbumBean) o);
			       }

			       public void handleAlbums(AlbumBean albumBean) {
				       Logger.d("onNext: 搜索专辑成功");
				       // Converted albums are added to the shared list, and the whole list is
				       // handed to the adapter again, so earlier pages stay on screen.
				       albums.addAll(MusicConverter.Companion.albumBeanToAlbums(albumBean));
				       adapter.setNewData(albums);
				       adapter.loadMoreComplete();
				       // An empty page sets the stop flag, so no more pages are asked for until
				       // goSearch resets it.
				       if (albumBean.getList().size() == 0) {
					       pageSize = 0;
				       }

				       // The empty layout only appears when the accumulated list is still empty,
				       // such as after a first page with no hits.
				       if (albums.size() == 0) {
					       showEmptyView();
				       }
			       }

			       @Override
			       public void onError(Throwable e) {
				       // The list keeps what it already had; the failed page can be asked for again.
				       Logger.e("onError: " + e.toString());
				       page--;
				       adapter.loadMoreFail();
			       }

			       @Override
			       public void onComplete() {

			       }
		       });
	}

	private void showEmptyView() {
		// Inflated without a parent and passed to the adapter, which shows it in place of rows
		// while it has no data.
		View view = getLayoutInflater().inflate(R.layout.empty_common, null, false);
		adapter.setEmptyView(view);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_album;
	}
}
