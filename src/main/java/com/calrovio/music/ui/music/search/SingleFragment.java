/*
 * Lists paged song search results and plays them. A sticky SearchEvent sets keyword and restarts
 * at page 1. searchSongs requests 30 songs per page on an IO thread and appends the converted
 * songs on the main thread, and reaching the end of the list asks for the next page until an empty
 * page arrives. Tapping a row plays that song, the play-all button passes every loaded song to the
 * play helper, and the row buttons open an options dialog or a video player. The public
 * position-based methods act on one loaded song.
 */
package com.calrovio.music.ui.music.search;

import com.orhanobut.logger.Logger;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.RouteNavigator;
import com.calrovio.music.base.BaseFragment;
import com.calrovio.music.bean.Music;
import com.calrovio.music.db.DBManager;
import com.calrovio.music.db.gen.SingerDao;
import com.calrovio.music.db.table.Singer;
import com.calrovio.music.event.RefreshEvent;
import com.calrovio.music.event.SearchEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SongApi;
import com.calrovio.music.http.bean.SearchBean;
import com.calrovio.music.player.MusicPlayer;
import com.calrovio.music.ui.FavoriteManager;
import com.calrovio.music.ui.user.MoreOptDialog;
import com.calrovio.music.ui.DownloadUtilsKt;
import com.calrovio.music.util.MusicConverter;
import com.calrovio.music.util.MusicPlayHelper;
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

public class SingleFragment extends BaseFragment {

	@BindView(2131364500)
	RecyclerView recyclerView;
	@BindView(R.id.fs_single_iv_play_all)
	ImageView	ivPlayAll;
	/**
	 * Converted songs from every loaded page. The adapter shows this same list, and the click
	 * handlers and public methods read it by position.
	 */
	private List<Music> songs;
	private LocalMusicSearchAdapter adapter;
	private int page = 1;
	private String keyword;
	private String source;
	private List<SearchBean.ListBean> searchResults = new ArrayList<>();

	/**
	 * Resolved from the database session when the fragment is constructed. openArtist uses it to
	 * look up singers by name.
	 */
	private SingerDao singerDao = DBManager.getInstance().getDaoSession().getSingerDao();
	/**
	 * Stop flag, not the request size, which is always 30. It becomes 0 after a response with no
	 * entries, and goSearch sets it back to 10.
	 */
	private int pageSize = 10;
	private SongApi songApi;
	private boolean hasMore = true;

	public static SingleFragment newInstance() {

		Bundle bundle = new Bundle();
		SingleFragment fragment = new SingleFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("onCreate: ");
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.d("onDestroy: ");
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void goSearch(SearchEvent event) {
		// Reset before searching, so the end-of-list stop left by a previous keyword does not
		// block the new one.
		pageSize = 10;
		keyword = event.keyword;
		// songs is null until initView runs, and a sticky event delivered on registration can
		// arrive before that.
		if (songs != null) {
			songs.clear();
		}
		page = 1;
		searchSongs();
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onRefreshCurrent(RefreshEvent event) {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initView() {
		songApi = HttpUtils.getInstance().getRetrofit().create(SongApi.class);

		songs = new ArrayList<>();
		adapter = new LocalMusicSearchAdapter(songs);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
		adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::playSong);
		ivPlayAll.setOnClickListener(this::onPlayAllClick);
		adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemChildClick);
		loadFirstPage();
	}

	private void onLoadMore() {
		if (pageSize == 0) {
			adapter.loadMoreEnd(); // 已经全部加载完毕
		} else {
			page++;
			searchSongs();
		}
	}

	private void playSong(BaseQuickAdapter baseAdapter, View v, int position) {
		if (position < songs.size()) {
			MusicPlayer.play(songs.get(position));
		}
	}

	/**
	 * 将全部单曲传递到播放队列
	 */
	private void onPlayAllClick(View view) {
		// Passes the whole accumulated list, covering every loaded page, to the play helper.
		MusicPlayHelper.INSTANCE.playAll(songs);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 点击了歌曲子项
	 */
	private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {

		// ivMore opens a dialog built from the song's mid, title, artist and list position. ivMv
		// opens the simple player with the song's video id, type and title. Other child views do
		// nothing.
		switch (view.getId()) {
			case R.id.ivMore:
				MoreOptDialog.Companion.newInstance(songs.get(position).getMid(),
				                                    songs.get(position).getTitle(),
				                                    songs.get(position).getArtist(),
				                                    position)
				                       .show(getActivity().getSupportFragmentManager());
				break;
			case R.id.ivMv:
				RouteNavigator.navigateToSimplePlayer(songs.get(position).getMvId(), songs.get(position).getType(), songs.get(position).getTitle());
		}
	}

	private void loadFirstPage() {
		searchSongs();
	}

	private void searchSongs() {
		// With an empty keyword nothing is requested, including the first-page load from initView.
		// A search that arrives before initView waits for that load.
		if (TextUtils.isEmpty(keyword) || songApi == null) {
			Logger.e("search: words is null");
			return;
		}

		// The source setting is read again for every request and kept in the field, with a fixed
		// default when none is saved.
		source = SPUtils.getInstance("settings").getString("source", "tencent");
		songApi.searchSongs("Song.Search", UserManager.getInstance().getToken2(), keyword, page, source, 30)
		       .map(new HttpResultFunc<>()).subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(new Observer() {
			       @Override
			       public void onSubscribe(Disposable d) {

			       }

			       @Override
			       public void onNext(Object o) {
				       handleSongs((SearchBean) o);
			       }

			       public void handleSongs(SearchBean searchBean) {
				       Logger.d("onNext: 搜索单曲成功");
				       // Raw entries and their converted songs are appended together, and the full
				       // list is handed to the adapter again, so earlier pages remain visible.
				       searchResults.addAll(searchBean.getList());
				       songs.addAll(MusicConverter.Companion.searchToMusic(searchBean.getList(), searchBean.getSource()));
				       adapter.setNewData(songs);
				       adapter.loadMoreComplete();
				       // Example: if pages 1 and 2 returned songs and page 3 came back empty,
				       // pageSize becomes 0 and the next load-more ends the list.
				       if (searchBean.getList().size() == 0) {
					       pageSize = 0;
				       }

				       // The empty layout appears only when no song has been loaded across all
				       // pages.
				       if (songs.size() == 0) {
					       showEmptyView();
				       }
			       }

			       @Override
			       public void onError(Throwable throwable) {
				       // The songs already loaded stay in the list; the failed page can be asked for again.
				       Logger.e("onError: " + throwable.toString());
				       page--;
				       adapter.loadMoreFail();
			       }

			       @Override
			       public void onComplete() {

			       }
		       });
	}

	private void showEmptyView() {
		View view = getLayoutInflater().inflate(R.layout.empty_common, null, false);
		adapter.setEmptyView(view);
	}

	@Override
	protected void lazyLoad() {

	}


	/**
	 * Prefers the first stored singer whose name equals the song's artist, passing that singer's
	 * name, picture and country. With no match, it falls back to the song's artist and large cover
	 * with an empty description.
	 */
	public void openArtist(int positon) {
		Music music = songs.get(positon);
		List<Singer> singers = singerDao.queryBuilder().where(SingerDao.Properties.Singername.eq(music.getArtist())).list();
		if (singers.size() > 0) {
			RouteNavigator.navigateToPlaylistWithDesc(17, singers.get(0).getSingername(),
			                                          singers.get(0).getSinger_pic(), singers.get(0).getCountry());
		} else {
			RouteNavigator.navigateToPlaylistWithDesc(17, music.getArtist(), music.getCoverBig(), "");
		}
	}

	/**
	 * Opens the album screen for the song at this position with its album id, artist, large cover,
	 * album name and type.
	 */
	public void openAlbum(int positon) {

		Music music = songs.get(positon);
		RouteNavigator.navigateToPlaylistBySource(8, music.getAlbumId(), music.getArtist(),
		                                          music.getCoverBig(), music.getAlbum(), music.getType());
	}

	/**
	 * The fragment must be attached, since requireActivity throws otherwise. The activity is cast
	 * to AppCompatActivity for the download.
	 */
	public void downloadSong(int positon) {
		DownloadUtilsKt.downloadMusic((AppCompatActivity) requireActivity(), songs.get(positon));
	}

	public void showAddToPlaylist(int positon) {
		FavoriteManager.removeFavorite(songs.get(positon));
	}

	public void showSongMenu(int positon) {
		FavoriteManager.addFavorite(songs.get(positon));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_single;
	}
}
