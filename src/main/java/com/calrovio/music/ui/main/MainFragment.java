/*
 * Main content fragment. It installs its toolbar as the activity's action bar with a drawer icon
 * and shows a two-page ViewPager: "我的" at position 0 and the music hall at position 1. Two text
 * labels act as the visible tabs and stay in step with the pager in both directions: a label click
 * selects that label and moves the pager, and a page change selects the matching label. The
 * fragment listens on EventBus only from onStart to onStop, and a sticky skin event recolors the
 * toolbar each time it registers.
 */
package com.calrovio.music.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment;
import com.calrovio.music.event.SkinChangedEvent;
import com.calrovio.music.ui.music.discover.MusicHallFragment;
import com.calrovio.music.ui.music.local.fragment.MyFragment;
import com.calrovio.music.util.ThemeUtils;
import com.calrovio.music.util.UserManager;
import com.orhanobut.logger.Logger;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    public static MainFragment newInstance() {

        // The bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_music_hall)
    TextView tvMusicHall;

    private int[] unselectedIcons = {R.drawable.ic_music_local_unselect, R.drawable.ic_music_network_unselect};
    private int[] selectedIcons = {R.drawable.ic_music_local, R.drawable.ic_music_network};
    /**
     * The title order has to match the page order in setupViewPager.
     */
    private String[] tabTitles = {"我的", "音乐馆"};

    @Override
    public int getLayoutId() {
        return R.layout.frag_main;
    }

    @Override
    public void initViews() {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(mToolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The home-as-up button shows the drawer icon; MainActivity opens the drawer when
                // android.R.id.home is pressed while this fragment is shown.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_main_drawer);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both pages alive when switching between them.
        mViewPager.setOffscreenPageLimit(2);
        // Logged-out users start on "我的" (page 0) and logged-in users on the music hall (page 1).
        // The page listener set in setupViewPager is already attached, so a page change here also
        // updates the labels.
        if (UserManager.getInstance().isNotLoggedIn()) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tvMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click is ignored when the label is already selected; the music-hall label
                // has no such check.
                if (!view.isSelected()) {
                    selectMyTab();
                    // Moving the pager also fires onPageSelected, which applies the same label
                    // selection again.
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        tvMusicHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMusicHallTab();
                mViewPager.setCurrentItem(1);
            }
        });

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // While stopped, the fragment receives no events; the latest sticky skin event arrives
        // again at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeTheme(SkinChangedEvent event) {
        Logger.d("onChangeTheme: 修改toolbar");
        // The toolbar color is read from ThemeUtils rather than from the event.
        mToolbar.setBackgroundColor(ThemeUtils.getThemeColor());
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());

        // The order of adding sets the positions: 0 is MyFragment and 1 is MusicHallFragment,
        // which the page listener and the label clicks rely on.
        adapter.addFragment(MyFragment.Companion.create(), tabTitles[0]);
        adapter.addFragment(MusicHallFragment.Companion.createInstance(), tabTitles[1]);

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the labels here, so swiping and clicking a label end in the same
                // state.
                if (position == 0) {
                    selectMyTab();
                } else if (position == 1) {
                    selectMusicHallTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectMyTab() {
        tvMy.setSelected(true);
        tvMusicHall.setSelected(false);
    }

    private void selectMusicHallTab() {
        tvMy.setSelected(false);
        tvMusicHall.setSelected(true);
    }


}
