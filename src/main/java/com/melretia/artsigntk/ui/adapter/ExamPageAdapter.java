/*
 * Feeds a ViewPager a list of fragments and takes tab titles from a three-entry array. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager drop and
 * re-create its pages instead of keeping the current ones.
 */
package com.melretia.artsigntk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamPageAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held by reference, so the page count and pages follow later changes to it once
     * notifyDataSetChanged runs.
     */
    private List<Fragment> fragments;
    private String[] tabTitles = new String[]{"考试", "消息", "我的"};


    public ExamPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow array order, so position 0 is 考试, 1 is 消息 and 2 is 我的, and the array has
        // no title beyond position 2.
        return tabTitles[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
