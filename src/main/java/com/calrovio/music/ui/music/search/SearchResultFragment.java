/*
 * Hosts tabbed search results. The tab strip is linked to the pager, which keeps up to two pages
 * on each side alive and opens on the first page. The search words given to newInstance are read
 * back into keyword when the view is set up.
 */
package com.calrovio.music.ui.music.search;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class SearchResultFragment extends BaseFragment {

	@BindView(R.id.fr_search_result_vp)
	ViewPager	mViewPager;
	@BindView(R.id.fr_search_result_tl)
	TabLayout	mTabLayout;

	private String	keyword;
	private String[]	titles = {"单曲", "专辑", "歌单"};

	public static SearchResultFragment newInstance(String words) {

		Bundle bundle = new Bundle();
		bundle.putString("words", words);
		SearchResultFragment fragment = new SearchResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initView() {
		// Arguments are absent only when the fragment was not built through newInstance; keyword
		// then stays null.
		if (getArguments() != null) {
			keyword = getArguments().getString("words");
		}

		mTabLayout.setupWithViewPager(mViewPager);
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setCurrentItem(0);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_result;
	}
}
