/*
 * Renders the user's profile header (avatar, nickname, account-status text and a VIP or trial time
 * display) above a collapsible list of the user's playlists from the sheet API, plus shortcut
 * entries that route to local music, history, downloads and favorites. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy. In between, bus events either ask the
 * presenter to refresh or reload the playlist list directly. One mutable playlist list backs the
 * adapter: server reloads clear and refill it, and playlist events remove or rename entries in
 * place. The view-building methods call requireView, so they must run only while the view exists.
 */
package com.calrovio.music.ui.music.local.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.base.BaseFragment
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.Playlist
import com.calrovio.music.event.AddLocalListEvent
import com.calrovio.music.event.AllTasksFinishedEvent
import com.calrovio.music.event.DownloadChangedEvent
import com.calrovio.music.event.FavoriteChangedEvent
import com.calrovio.music.event.LocalMusicChangeEvent
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.event.LogoutEvent
import com.calrovio.music.event.PlayHistoryChangeEvent
import com.calrovio.music.event.PlayingMusicEvent
import com.calrovio.music.event.PlaylistEvent
import com.calrovio.music.event.PlaylistParams
import com.calrovio.music.event.UserInfoChangedEvent
import com.calrovio.music.event.SkinChangedEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.SheetBean
import com.calrovio.music.image.ImageLauncher
import com.calrovio.music.ui.music.dialog.CreatePlaylistDialog
import com.calrovio.music.ui.music.local.contract.MyContract
import com.calrovio.music.ui.music.local.presenter.MyPresenter
import com.calrovio.music.ui.music.playlist.PlaylistAdapter
import com.calrovio.music.ui.my.UserModels.UserStore
import com.calrovio.music.util.DurationFormatter
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment showing user profile and personal playlists.
 */
class MyFragment : BaseFragment<MyPresenter>(), MyContract.MyView {
    /**
     * Assigned only by updateVipCountdown. The destroy callbacks cancel it only when
     * isTimerRunning reports that it has been assigned.
     */
    lateinit var mTimer: CountDownTimer
    /**
     * Retrofit service created once per fragment instance from the shared HttpUtils client; both
     * the playlist-list request and the detail request go through it.
     */
    private val sheetApi: SheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    private var adapter: PlaylistAdapter? = null
    /**
     * Handed to PlaylistAdapter. loadPlaylistsFromServer clears and refills it, and the
     * PlaylistEvent handler edits it by index, taking the positions for
     * notifyItemRemoved/notifyItemChanged from this list.
     */
    private var playlists: MutableList<Playlist> = ArrayList()
    /**
     * Starts true. The toggle flips it, and onLogout forces it to false so the list is collapsed
     * after logout.
     */
    private var listExpanded = true
    /**
     * Set in onSubscribe of each playlist-list request and disposed in onDestroy; it holds the
     * handle of the latest request.
     */
    private var sheetsRequest: Disposable? = null

    /**
     * The RecyclerView and adapter are set up before initUserInfo because showUserInfo starts a
     * playlist load whose result is delivered to the adapter.
     */
    public override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.playlistRcv).layoutManager = LinearLayoutManager(context)
        adapter = PlaylistAdapter(playlists)
        requireView().findViewById<RecyclerView>(R.id.playlistRcv).adapter = adapter
        adapter?.bindToRecyclerView(requireView().findViewById(R.id.playlistRcv))

        initUserInfo()
        // Returns early when there is no token, so a logged-out user sees only initUserInfo's
        // defaults.
        updateVipCountdown()
        setupExpandToggle()

        // History and downloads route through handleMenuAction ids 1 and 2; local music and
        // favorites use the stateless listener objects in the companion.
        requireView().findViewById<ImageView>(R.id.localView).setOnClickListener(LocalClickListener)
        requireView().findViewById<ImageView>(R.id.historyView).setOnClickListener {
            handleMenuAction(1)
        }
        requireView().findViewById<ImageView>(R.id.downloadView).setOnClickListener {
            handleMenuAction(2)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlMyFav).setOnClickListener(FavClickListener)
    }

    /**
     * Each tap flips listExpanded and updates list visibility and the arrow icon together, so the
     * icon always matches the list state.
     */
    private fun setupExpandToggle() {
        requireView().findViewById<ImageView>(R.id.ivShowList).setOnClickListener {
            if (listExpanded) {
                listExpanded = false
                requireView().findViewById<RecyclerView>(R.id.playlistRcv).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivShowList)
                    .setImageResource(R.drawable.ic_my_down)
            } else {
                listExpanded = true
                requireView().findViewById<RecyclerView>(R.id.playlistRcv).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivShowList)
                    .setImageResource(R.drawable.ic_my_up)
            }
        }
    }

    override fun injectDependencies() {
        mFragmentComponent.injectLocalFolders(this)
    }

    override fun setupListeners() {
        // The dialog is shown through childFragmentManager under the CREATE_PLAYLIST tag.
        requireView().findViewById<ImageView>(R.id.playlistAddIv).setOnClickListener {
            val dialog = CreatePlaylistDialog.newInstance()
            dialog.show(childFragmentManager, CREATE_PLAYLIST)
        }
        requireView().findViewById<ImageView>(R.id.cv_login).setOnClickListener(LoginClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_vip_time).setOnClickListener(VipClickListener)
    }

    /**
     * A refresh is requested only when UserStore reports both a login and stored user info;
     * otherwise nothing happens.
     */
    override fun refreshIfLoggedIn() {
        if (UserStore.isLogin() && UserStore.hasUserInfo()) {
            presenter?.refresh()
        }
    }

    override fun showRecentMusic(musicList: List<Music>) {
    }

    override fun showFavoriteMusic(musicList: List<Music>) {
    }

    override fun showDownloadedMusic(musicList: List<Music>) {
    }

    override fun showPlaylists(playlists: List<Playlist>) {
        // The fragment and the adapter share the same list instance
        this.playlists = playlists as MutableList<Playlist>
        adapter?.setNewData(playlists)
        // The empty-state call and the placeholder layout are applied only when the delivered list
        // is empty.
        if (playlists.isEmpty()) {
            showEmptyState()
            adapter?.setEmptyView(R.layout.view_playlist_empty)
        }
    }

    /**
     * Id 0 opens ImageLauncher with the fragment component's activity, 1 opens play history and 2
     * opens downloads; any other id is ignored. initView passes only 1 and 2.
     */
    private fun handleMenuAction(itemId: Int) {
        when (itemId) {
            0 -> ImageLauncher.open(mFragmentComponent.activity, null)
            1 -> RouteNavigator.navigateToPlayHistory()
            2 -> RouteNavigator.navigateToDownload()
            else -> { /* no-op */ }
        }
    }

    public override fun showMessage(message: String, isSuccess: Boolean) {
        super.showMessage(message, isSuccess)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the view exists, so the sticky handlers for login and logout
        // can fire immediately and must check view for null.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalMusicChange(event: LocalMusicChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMetaChangedEvent(event: PlayingMusicEvent) {
        presenter?.refreshHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChangedEvent(event: UserInfoChangedEvent) {
        presenter?.refresh()
    }

    /**
     * Maps each PlaylistParams name to a narrower presenter refresh; "custom_online" triggers a
     * full refresh and unknown names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistChangedEvent(event: PlaylistParams) {
        when (event.name) {
            "history" -> presenter?.refreshHistory()
            "love" -> presenter?.refreshFavorites()
            "download" -> presenter?.refreshDownloads()
            "custom_online" -> presenter?.refresh()
            else -> {}
        }
    }

    /**
     * The position code selects the action: 0 and 2 trigger a full presenter refresh, 1 removes
     * and 3 renames the playlist whose pid equals the event's, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistChangedEvent(event: PlaylistEvent) {
        when (event.position) {
            0 -> presenter?.refresh()
            // Remove the matching playlist from the list
            1 -> run {
                for (i in playlists.indices) {
                    if (playlists[i].pid == event.playlist?.pid) {
                        playlists.removeAt(i)
                        adapter?.notifyItemRemoved(i)
                        // Because run is inline, this return exits the whole handler. Only the
                        // first playlist with a matching pid is removed, and the loop never
                        // continues over the shifted indices.
                        return
                    }
                }
            }
            2 -> presenter?.refresh()
            // Rename the matching playlist
            3 -> {
                for (i in playlists.indices) {
                    if (playlists[i].pid == event.playlist?.pid) {
                        val playlist = playlists[i]
                        // The existing Playlist object is mutated in place and only its row is
                        // re-bound; no new object replaces it.
                        playlist.name = event.playlist?.name
                        adapter?.notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from the server instead of inserting the new entry locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddLocalList(event: AddLocalListEvent) {
        loadPlaylistsFromServer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDownloadEvent(event: DownloadChangedEvent) {
        presenter?.refreshDownloads()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangeTheme(event: SkinChangedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateUserInfo(event: LoginSuccessEvent) {
        // Delivered at registration in onCreate too, before the view exists; initView shows it then.
        if (view == null) return
        showUserInfo()
        updateVipCountdown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLogout(event: LogoutEvent) {
        // Same guard as the login handler: a sticky event delivered during registration arrives
        // before the view exists and is skipped.
        if (view == null) return
        // Resets the header to the same defaults as initUserInfo's logged-out branch, then
        // collapses the playlist list.
        Glide.with(this)
            .load(R.drawable.ic_default_avatar)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar))
        requireView().findViewById<TextView>(R.id.tv_nick).text = "点击登录"
        requireView().findViewById<TextView>(R.id.tv_desc).text = "登录后可更精准推荐歌曲"
        requireView().findViewById<FrameLayout>(R.id.fl_vip_time).visibility = View.GONE
        listExpanded = false
        requireView().findViewById<RecyclerView>(R.id.playlistRcv).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivShowList)
            .setImageResource(R.drawable.ic_my_down)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshDownload(event: AllTasksFinishedEvent) {
        presenter?.refreshDownloads()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled here and again in onDestroy; its onTick callback checks for an
        // activity, not for a view.
        if (isTimerRunning) {
            mTimer.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChangeEvent(event: FavoriteChangedEvent) {
        loadPlaylistsFromServer()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Disposes only the latest playlist-list request; requests started by requestDetail are
        // not tracked.
        sheetsRequest?.dispose()
        if (isTimerRunning) {
            mTimer.cancel()
        }
    }

    /**
     * True once mTimer has been assigned, even if that timer has already finished. Callers use it
     * to avoid reading the lateinit before assignment.
     */
    private val isTimerRunning: Boolean
        get() = ::mTimer.isInitialized

    private fun initUserInfo() {
        // A non-empty token2 counts as logged in. A null or empty token shows the default avatar
        // and fixed prompt texts and hides the VIP frame.
        if (!TextUtils.isEmpty(UserUtils.getInstance().token2)) {
            showUserInfo()
        } else {
            Glide.with(this)
                .load(R.drawable.ic_default_avatar)
                .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar))
            requireView().findViewById<TextView>(R.id.tv_nick).text = "点击登录"
            requireView().findViewById<TextView>(R.id.tv_desc).text = "登录后可更精准推荐歌曲"
            requireView().findViewById<FrameLayout>(R.id.fl_vip_time).visibility = View.GONE
        }
    }

    /**
     * Shows the VIP frame, loads the avatar with a placeholder, sets the nickname, picks the
     * status text, then reloads playlists. Every call, from initView or from a login event,
     * therefore issues a network request.
     */
    private fun showUserInfo() {
        requireView().findViewById<FrameLayout>(R.id.fl_vip_time).visibility = View.VISIBLE
        ImageLoader.with(this)
            .load(UserUtils.getInstance().avatar2)
            .placeholder(R.drawable.ic_default_avatar)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar))
        requireView().findViewById<TextView>(R.id.tv_nick).text =
            UserUtils.getInstance().nickname2

        // Only "0", "1" and "2" change the description; any other value leaves tv_desc with its
        // previous text.
        when (UserUtils.getInstance().status2) {
            "0" -> showProfileIncomplete()
            "1" -> showTrialActivatePrompt()
            "2" -> showTrialExpired()
        }
        loadPlaylistsFromServer()
    }

    /**
     * Unlike showTrialActivatePrompt, which leaves the time text unchanged for updateVipCountdown
     * to fill, this writes endDate into tv_tryon_time.
     */
    private fun showProfileIncomplete() {
        requireView().findViewById<TextView>(R.id.tv_desc).text = "点击完善资料"
        requireView().findViewById<TextView>(R.id.tv_tryon_time).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_tryon_time).text =
            UserUtils.getInstance().endDate
    }

    private fun showTrialActivatePrompt() {
        requireView().findViewById<TextView>(R.id.tv_desc).text = "点击激活当前账户"
        requireView().findViewById<TextView>(R.id.tv_tryon_time).visibility = View.VISIBLE
    }

    private fun showTrialExpired() {
        requireView().findViewById<TextView>(R.id.tv_desc).text = "点击激活当前账户"
        requireView().findViewById<TextView>(R.id.tv_tryon_time).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_tryon_time).text = "试用已到期"
    }

    /**
     * Chooses one of three displays from the remaining time: under one day a live countdown, under
     * 30 days a whole-day count, otherwise the endDate text.
     */
    private fun updateVipCountdown() {
        if (TextUtils.isEmpty(UserUtils.getInstance().token2)) return
        view?.findViewById<TextView>(R.id.tv_tryon_time)?.visibility = View.VISIBLE
        // endTime is parsed with TimeUtils' default pattern. requestTime is multiplied by 1000, so
        // it is in seconds, and the remaining time is measured from the request time rather than
        // the device clock.
        val endTimeMillis = TimeUtils.string2Millis(UserUtils.getInstance().endTime)
        val currentTimeMillis = UserUtils.getInstance().requestTime * 1000L
        val timeRemaining = endTimeMillis - currentTimeMillis

        // Example: an end time one hour after the request time gives 3600000 ms, which is below
        // MILLIS_PER_DAY, so a timer starts. A negative remainder also takes this branch.
        if (timeRemaining < MILLIS_PER_DAY) {
            // Any earlier timer is cancelled first so that two timers never write to the same
            // TextView.
            if (isTimerRunning) {
                mTimer.cancel()
            }
            mTimer = object : CountDownTimer(timeRemaining, TICK_INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    // The timer ticks every 60 s. The label prefix depends on status2 being "0" or
                    // "1", and any other value leaves the text as it is. millisUntilFinished /
                    // 1000 gives whole seconds for DurationFormatter.
                    if (activity != null) {
                        if (TextUtils.equals(UserUtils.getInstance().status2, "0")) {
                            requireView().findViewById<TextView>(R.id.tv_tryon_time).text =
                                "VIP剩余时间：" + DurationFormatter.getInstance().formatDuration((millisUntilFinished / 1000).toInt())
                        } else if (TextUtils.equals(UserUtils.getInstance().status2, "1")) {
                            requireView().findViewById<TextView>(R.id.tv_tryon_time).text =
                                "试用剩余时间：" + DurationFormatter.getInstance().formatDuration((millisUntilFinished / 1000).toInt())
                        }
                    }
                }

                override fun onFinish() {
                    Logger.d("试用到期")
                    requireView().findViewById<TextView>(R.id.tv_tryon_time).text = "试用已到期"
                }
            }
            mTimer.start()
        } else if (timeRemaining < MILLIS_PER_MONTH) {
            // Integer division truncates: 3.5 days is 302400000 ms, and 302400000 / 86400000 gives
            // 3.
            val daysRemaining = timeRemaining / MILLIS_PER_DAY
            if (TextUtils.equals(UserUtils.getInstance().status2, "0")) {
                view?.findViewById<TextView>(R.id.tv_tryon_time)?.text = "VIP剩余$daysRemaining" + "天"
            } else if (TextUtils.equals(UserUtils.getInstance().status2, "1")) {
                view?.findViewById<TextView>(R.id.tv_tryon_time)?.text = "试用剩余$daysRemaining" + "天"
            }
        } else {
            // At 30 days or more, endDate is shown as-is whatever the status.
            requireView().findViewById<TextView>(R.id.tv_tryon_time).text =
                UserUtils.getInstance().endDate
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    /**
     * Replaces the adapter's empty view with a retry layout whose button repeats the load; it is
     * called only from the request's error path.
     */
    private fun showRetryView() {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_music_hall, null)
        emptyView.findViewById<LinearLayout>(R.id.llRetry).setOnClickListener {
            loadPlaylistsFromServer()
        }
        adapter?.setEmptyView(emptyView)
    }

    /**
     * Requests the sheet list with the fixed arguments shown, unwraps the response through
     * HttpResultFunc, and runs on an IO thread with delivery on the main thread.
     */
    private fun loadPlaylistsFromServer() {
        sheetApi.getSheetList(
            "Sheet.Sheetlist",
            UserUtils.getInstance().token2,
            1, UserUtils.getInstance().userId, 0, 0, 0, 20
        ).map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<SheetBean>> {
                override fun onNext(entities: List<SheetBean>) {
                    Logger.d("onNext: 获取我的歌单成功")
                    // Clearing before refilling makes each successful response replace the whole
                    // list; an empty response leaves the list empty.
                    playlists.clear()
                    for (entity in entities) {
                        val playlist = Playlist()
                        playlist.name = entity.sheetname
                        playlist.pid = entity.sheetid
                        playlist.coverUrl = entity.avatar
                        playlist.sheetType = entity.sheettype
                        playlist._private = entity.is_private

                        // A sheet with type "1" whose name equals the literal checked here has its
                        // id stored under "sheetId" in the "settings" preferences. Its details are
                        // then fetched.
                        if (TextUtils.equals(entity.sheettype, "1") &&
                            TextUtils.equals(entity.sheetname, "默认收藏")) {
                            SPUtils.getInstance("settings").put("sheetId", entity.sheetid)
                            requestDetail(entity.sheetid)
                        }

                        // A null songcount becomes 0.
                        playlist.total = if (entity.songcount == null) 0 else entity.songcount.toLong()
                        playlist.hotrank = entity.hotrank
                        playlists.add(playlist)
                    }
                    // The refilled list instance itself is passed to setNewData.
                    adapter?.setNewData(playlists)
                }

                // Any failure is logged and the retry view is installed; the current list contents
                // are left untouched.
                override fun onError(e: Throwable) {
                    Logger.e("onError: $e")
                    showRetryView()
                }

                override fun onComplete() {
                    // No-op
                }

                override fun onSubscribe(d: Disposable) {
                    sheetsRequest = d
                }
            })
    }

    /**
     * Both subscription and delivery happen on IO threads, so the observer must not touch views.
     * The returned Disposable is not kept.
     */
    private fun requestDetail(sheetId: String) {
        sheetApi.getOfficialDetail(
            "Sheet.Detail",
            UserUtils.getInstance().token2,
            sheetId
        ).map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(OfficialDetailObserver())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayHistoryChange(event: PlayHistoryChangeEvent) {}

    /**
     * On success it saves the sheet's song list through MusicConverter.saveFavorites; on error it
     * only logs.
     */
    private class OfficialDetailObserver internal constructor() : Observer<OfficialSheetDetailBean> {
        override fun onNext(entity: OfficialSheetDetailBean) {
            Logger.d("获取默认收藏歌单详情成功")
            MusicConverter.saveFavorites(entity.songlist)
        }

        override fun onError(e: Throwable) {
            Logger.e(e.toString())
        }

        override fun onComplete() {
            // No-op
        }

        override fun onSubscribe(d: Disposable) {
            // No-op
        }
    }

    companion object {
        /**
         * 24 h × 3600 s × 1000 ms.
         */
        private const val MILLIS_PER_DAY = 86400000L
        /**
         * 30 × MILLIS_PER_DAY, the threshold between the whole-day display and the endDate
         * display.
         */
        private const val MILLIS_PER_MONTH = 2592000000L
        /**
         * One minute between countdown label updates.
         */
        private const val TICK_INTERVAL_MS = 60000L

        private var CREATE_PLAYLIST: String = "create_playlist"

        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments.
         */
        fun create(): MyFragment {
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }

        private object LocalClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                RouteNavigator.navigateToLocalMusic()
            }
        }

        private object FavClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                RouteNavigator.navigateToFavorite()
            }
        }

        private object LoginClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // The "tokenEnable" flag in the "settings" preferences chooses between the profile
                // screen and the login screen; when the flag is missing it defaults to false,
                // which leads to login.
                if (SPUtils.getInstance("settings").getBoolean("tokenEnable", false)) {
                    RouteNavigator.navigateToMyInfo()
                } else {
                    RouteNavigator.navigateToLogin()
                }
            }
        }

        private object VipClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                RouteNavigator.navigateToPay()
            }
        }
    }
}
