/*
 * Lists the user's favorite songs and lets the user play, download or unfavorite any of them, or
 * open its singer or album. The list is read once from PlaylistStore into favorites, which backs
 * MusicAdapter, and is converted in parallel into favoriteBeans. The more button opens
 * MoreOptDialog with the row position, and this activity receives its IListener callbacks, each
 * indexing favorites with that position. While started, it listens on EventBus for RefreshEvent to
 * redraw the rows.
 */
package com.calrovio.music.ui.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.db.table.Singer
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.FavoriteManager
import com.calrovio.music.ui.downloadMusic
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.PlaylistStore
import com.calrovio.music.view.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_my_favorite.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的收藏 Activity
 */
class MyFavoriteActivity : BaseActivity2(), MoreOptDialog.IListener {

    /**
     * favorites and favoriteBeans are kept in the same order, and a removed row leaves both.
     */
    private var favorites: MutableList<Music> = ArrayList()

    private var favoriteBeans: MutableList<SearchBean.ListBean> = ArrayList()

    private lateinit var mAdapter: MusicAdapter

    /**
     * 歌手表
     */
    private val singerDao: SingerDao = DBManager.getInstance().getDaoSession().singerDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_favorite)

        initToolbar();
        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        // Registration is paired with onStop; because the subscriber is sticky, the latest
        // RefreshEvent posted before registering is delivered right away, so the rows are redrawn
        // on return.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    private fun initToolbar() {
        toolbar.setMainTitle("我的收藏")
        toolbar.setLeftTitleClickListener {
            // 关闭Activity
            finish()
        }
        toolbar.setRightTitleClickListener(ToolbarRightListener)
    }

    /**
     * 初始化
     */
    private fun initRecyclerView() {

        // The list is loaded only once in onCreate; later changes made elsewhere are not reloaded,
        // only redrawn.
        val list: MutableList<Music> = PlaylistStore.getFavoriteList()
        favoriteBeans.addAll(MusicConverter.musicToSearchBeans(list))

        favorites.addAll(list)
        
        // The adapter is given favorites itself, so removeAt in onRemoveClick followed by
        // notifyItemRemoved stays in step with what is shown.
        mAdapter = MusicAdapter(favorites)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // 分割线
        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        // 添加item点击监听，播放音乐
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseAdapter, view, position ->
            MusicPlayer.play(position, favorites, favorites[position].albumId)
            // A full refresh lets every row rebind its playing indicator, moving it from the old
            // song to the tapped one.
            mAdapter.notifyDataSetChanged()
        })

        // item child 控件点击监听
        mAdapter.setOnItemChildClickListener(
            BaseQuickAdapter.OnItemChildClickListener { baseAdapter, view, position ->
                when (view.id) {

                    // 更多按钮
                    R.id.ivMore -> {
                        val dialog = MoreOptDialog.newInstance(
                            favorites[position].mid!!,
                            favorites[position].title!!,
                            favorites[position].artist!!,
                            position
                            )
                        dialog.show(supportFragmentManager)
                    }
                }
            }
        )
    }

    /**
     * 订阅事件回调
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onSingerClick(position: Int) {
        val song: Music = favorites[position]
        // 查询数据库中是否包含该歌手
        val singerName: String? = song.artist;
        // Matches the singer table by a name exactly equal to the song's artist.
        val singers: MutableList<Singer> = singerDao.queryBuilder()
            .where(SingerDao.Properties.Singername.eq(singerName))
            .list();
        // When at least one stored singer matches, the first one's fields are passed; otherwise
        // the page gets the song's artist name, its large cover and an empty description.
        if (singers.size > 0) {
            // 如果歌手存在
            val singer: Singer = singers[0]
            val singerId: String? = singer.singername
            val singerAvatar: String? = singer.singer_pic
            val singerDesc: String? = singer.country

            // 跳转到歌手详情页面
            RouteNavigator.openSinger(17, singerId, singerAvatar, singerDesc)
        } else {
            // 如果歌手不存在
            // 歌手使用歌曲图片，歌手描述不填
            RouteNavigator.openSinger(17, song.artist, song.coverBig, "")
        }
    }

    override fun onAlbumClick(position: Int) {
        val song: Music = favorites[position]
        RouteNavigator.openAlbum(
            8,
            song.albumId,
            song.artist,
            song.coverBig,
            song.album,
            song.getType()
        )
    }

    override fun onDownloadClick(position: Int) {
        downloadMusic(this, favorites[position])
    }

    override fun onRemoveClick(position: Int) {
        // FavoriteManager gets the Music before removeAt, since afterwards favorites[position]
        // would be the next song; for example, removing position 2 of 5 leaves 4 rows, with the
        // old row 3 now at 2.
        FavoriteManager.removeFavorite(favorites[position])
        favorites.removeAt(position)
        // 下载列表与歌曲列表按位置对应，需同步移除
        if (position < favoriteBeans.size) {
            // Reached only when favoriteBeans has this position, so a shorter list is left as is
            // instead of throwing.
            favoriteBeans.removeAt(position)
        }
        // Only the removed row is animated out; the rows below shift up, and any sheet opened
        // later passes their new positions.
        mAdapter.notifyItemRemoved(position)
    }

    override fun onAddClick(position: Int) {

    }

    /**
     * A stateless singleton, so one listener instance serves every toolbar.
     */
    private object ToolbarRightListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouteNavigator.openToolbarRightPage();
        }
    }
}
