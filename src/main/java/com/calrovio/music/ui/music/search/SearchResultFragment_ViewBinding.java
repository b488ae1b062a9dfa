/*
 * Binds the search-result fragment's pager and tab strip to views looked up by id in its layout. A
 * missing or wrongly typed view throws here.
 */
package com.calrovio.music.ui.music.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class SearchResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    super(target, source);
    this.target = target;

    // Both views are needed together, since initView links the tab strip to this pager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fr_search_result_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fr_search_result_tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind throws because the first one has already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
