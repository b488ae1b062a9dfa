/*
 * Shows singers from the database. A heading group of singers with id below 200 comes first, then
 * every singer sorted by SingerLetterComparator. One list backs the adapter, the letter decoration
 * and click handling, and the wave side bar scrolls to the first row of the touched letter.
 */
package com.calrovio.music.ui.artist;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.solart.wave.WaveSideBarView;

import com.calrovio.music.R;
import com.calrovio.music.RouteNavigator;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.bean.Artist;
import com.calrovio.music.db.DBManager;
import com.calrovio.music.db.gen.SingerDao;
import com.calrovio.music.db.table.Singer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArtistListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.wsbv)
    WaveSideBarView mSideBar;

    private ArtistAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SingerLetterComparator comparator = new SingerLetterComparator();
    private List<Singer> singers = new ArrayList<>();
    private SingerDao singerDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artist_list;
    }

    @Override
    protected void initLogic() {
    }

    @Override
    protected void initViews() {
        singerDao = DBManager.getInstance().getDaoSession().getSingerDao();
        List<Singer> singersById = singerDao
                .queryBuilder()
                .where(SingerDao.Properties.Id.lt(200))
                .list();
        for (int i = 0; i < singersById.size(); i++) {
            // Relabels these in-memory entities with a fixed heading label so they form a group at
            // the top; the database rows are not changed here.
            singersById.get(i).setLetter("热");
        }
        // greenDAO caches entities by id. Clearing that cache makes loadAll return fresh objects
        // with their stored letters instead of the relabelled ones, so these singers appear twice:
        // under the heading and under their own letter.
        singerDao.detachAll();
        singers.addAll(singersById);
        List<Singer> singerList = singerDao.loadAll();
        Collections.sort(singerList, comparator);
        singers.addAll(singerList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ArtistAdapter(singers);
        mRecyclerView.setAdapter(adapter);
        SingerLetterDecoration singerLetterDecoration = new SingerLetterDecoration(this, singers);
        mRecyclerView.addItemDecoration(singerLetterDecoration);
        mSideBar.setOnTouchLetterChangeListener(s -> scrollToLetter(s));
        adapter.setOnItemClickListener((v, position) -> onArtistClick(v, position));
    }

    @Override
    protected void initEvents() {
    }

    private void scrollToLetter(String letter) {
        int position = adapter.getPositionForLetter(letter.charAt(0));
        // -1 means no singer starts with that letter, and the list stays where it is.
        if (position != -1) {
            // Offset 0 puts the matching row at the top edge rather than only bringing it into
            // view.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private void onArtistClick(View view, int position) {
        // position comes from the adapter, which reads this same list, so it indexes the clicked
        // singer.
        Singer singer = singers.get(position);
        Artist artist = new Artist();
        artist.setName(singer.getSingername());
        artist.setArtistId(singer.getSinger_mid());
        artist.setPicUrl(singer.getSinger_pic());
        artist.setDesc(singer.getCountry());
        RouteNavigator.navigateToPlaylistWithDesc(17, singer.getSingername(), singer.getSinger_pic(), singer.getCountry());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                RouteNavigator.navigateToSearch();
                break;
            case android.R.id.home:
                // Home is the last case, so no break is needed; super still runs afterwards.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
