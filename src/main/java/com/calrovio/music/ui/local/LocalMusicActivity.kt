/*
 * Hosts the local music screen: a toolbar and three tabs for songs, singers and albums, all backed
 * by one pager. On creation it also starts a background pass over every stored song that sets the
 * song's cover from the matching singer record, sets its singer and album song counts, and saves
 * it. The fragments read the database on their own and do not wait for that pass to finish.
 */
package com.calrovio.music.ui.local

import android.os.Bundle
import android.view.View
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SDCardMusicDao
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.ui.main.MainPagerAdapter
import kotlinx.android.synthetic.main.activity_local_music.*
import kotlin.concurrent.thread

class LocalMusicActivity : BaseActivity2() {

    /**
     * Tab titles, in the same order as the fragments added in setupViewPager.
     */
    private val titles = arrayOf("单曲", "歌手", "专辑")

    private val sdCardMusicDao = DBManager.getInstance().daoSession.sdCardMusicDao
    private val singerDao = DBManager.getInstance().daoSession.singerDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_music)
        scanMusic()
        setupToolbar()
        setupViewPager()
    }

    private fun setupToolbar(){
        toolbar.setMainTitle("本地音乐")
        toolbar.setLeftTitleClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) { finish() }
        })
        toolbar.setRightVisible(false)
    }

    private fun scanMusic(){
        // Refreshes cover, singer count and album count of every stored song off the main thread
        thread(start = true) {
            val allMusic = sdCardMusicDao.loadAll()
            allMusic.forEach {
                // Singers are matched by exact name; with several matches the first is used, and
                // with none the song keeps its stored cover.
                val list = singerDao.queryBuilder().where(SingerDao.Properties.Singername.eq(it.singerName)).build().list()
                if(list.size>0){
                    val singer = list[0]
                    it.cover = singer.singer_pic
                }
                // Counts the songs that share this song's singer name and album name; for example,
                // three songs with the same album name each get albumCount 3.
                val singerCount = sdCardMusicDao.queryBuilder().where(SDCardMusicDao.Properties.SingerName.eq(it.singerName)).count()
                val albumCount = sdCardMusicDao.queryBuilder().where(SDCardMusicDao.Properties.AlbumName.eq(it.albumName)).count()
                it.singerCount = singerCount.toInt()
                it.albumCount = albumCount.toInt()
                sdCardMusicDao.save(it)
            }
        }
    }

    private fun setupViewPager(){
        val pagerAdapter = MainPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(LocalMusicFragment.Factory.newInstance(), titles[0])
        pagerAdapter.addFragment(SingerFragment.Factory.newInstance(), titles[1])
        pagerAdapter.addFragment(AlbumFragment2.newInstance(), titles[2])
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // With three pages, a limit of 2 keeps the other two pages alive from any page, so no tab
        // is rebuilt when switching.
        viewPager.offscreenPageLimit = 2
        viewPager.currentItem = 0
    }
}
