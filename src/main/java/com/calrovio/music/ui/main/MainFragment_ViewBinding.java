/*
 * Wires a MainFragment to its inflated layout: the constructor looks up the pager, tab strip,
 * toolbar and two text labels in the source view and stores them in the fragment's fields, and
 * unbind clears those fields again. The base binding is set up first and released last, so its own
 * bindings wrap this class's.
 */
package com.calrovio.music.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        target.tvMusicHall = Utils.findRequiredViewAsType(source, R.id.tv_music_hall, "field 'tvMusicHall'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind call finds target already null and throws, so a binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mToolbar = null;
        target.tvMy = null;
        target.tvMusicHall = null;

        super.unbind();
    }
}
