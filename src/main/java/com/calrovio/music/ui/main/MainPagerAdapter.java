package com.calrovio.music.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab布局分页的页面显示适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    //缓存的Fragment, 页面显示的缓存机制
    private List<Fragment> fragments = new ArrayList<>();
    //缓存的Fragment标题
    private List<String> titles = new ArrayList<>();

    /**
     * getCount() is 0 until addFragment() is called.
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        notifyDataSetChanged();
    }

    /**
     * 添加Fragment到适配器
     *
     * @param fragment Fragment
     * @param title    Title
     */
    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so a title's index always matches its fragment's.
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * 获取对应的Fragment对象
     *
     * @param i 对应缓存中的索引
     */
    @Override
    public Fragment getItem(int i) {
        // i must be below getCount(); ArrayList throws IndexOutOfBoundsException otherwise.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     *  滑动View改变Tab布局的文本内容
     *
     * @param position 位置
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on addFragment() having added a title for every fragment.
        return titles.get(position);
    }

    /**
     * 始终返回 POSITION_NONE，刷新时重新创建Fragment，不使用缓存
     *
     * @param object 缓存的Fragment数据
     * 默认是:  public static final int POSITION_UNCHANGED = -1;
     *               POSITION_NONE = -2;  手动刷新改变，不使用缓存
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
