/*
 * Hosts three TdzFragment pages, created with 1, 2 and 3, one per tab of a TabStripView. setupTabs
 * creates the pages, adds the first to frame_container and selects tab 0. Later tab changes arrive
 * through onTabChange, and switchTab shows the new page, adding it on its first visit, then hides
 * the old one. The fragments list lives as long as the instance, so a recreated view reuses the
 * same pages.
 */
package com.melretia.artsigntk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.TabChangeListener;
import com.melretia.artsigntk.ui.view.TabStripView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamFragment extends BaseFragment implements TabChangeListener {
    @BindView(R.id.tab_strip)
    TabStripView tabStrip;
    Unbinder unbinder;
    private List<BaseFragment> fragments;
    /**
     * Kept in the same order as fragments; page i is added under tabTags[i].
     */
    private String[] tabTitles=new String[]{"统考","对口","专升本"};
    private String[] tabTags=new String[]{"tk","dk","zsb"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps the fragments list, and so the same pages, across
        // configuration changes.
        setRetainInstance(true);
        View view=inflater.inflate(R.layout.fragment_exam,container,false);
        unbinder=ButterKnife.bind(this,view);
        setupTabs();
        return view;
    }

    private void setupTabs(){
        initFragments();
        tabStrip.setData(Arrays.asList(tabTitles));
        tabStrip.setTabChangeListener(this);
        tabStrip.setCurrentPos(0);
    }
    public void refreshFirstFragment(){
        // The cast holds because each page in the list is a TdzFragment; index 0 is the first
        // tab's page.
        TdzFragment fragment= (TdzFragment) fragments.get(0);
        if(fragment!=null) fragment.refresh();
    }

    @Override
    public void onTabChange(int oldPos, int newPos) {
        switchTab(oldPos,newPos);
    }

    private void initFragments(){
        if(fragments==null){
            fragments=new ArrayList<>();
            fragments.add(TdzFragment.newInstance(1));
            fragments.add(TdzFragment.newInstance(2));
            fragments.add(TdzFragment.newInstance(3));
        }
        // Only the first tab is added up front, once. The others are added on their first switch.
        if(!fragments.get(0).isAdded())
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_container,fragments.get(0),tabTags[0])
                    .commit();
    }
    private void switchTab(int oldPos, int newPos) {
        // Selecting the tab that is already current does nothing.
        if(oldPos==newPos) return;
        // Example: the first switch from 0 to 2 adds page 2 under tag "zsb" and hides page 0; a
        // later switch back to 2 finds it added and only shows it.
        if(fragments.get(newPos).isAdded()){
            getChildFragmentManager().beginTransaction()
                    .show(fragments.get(newPos))
                    .hide(fragments.get(oldPos))
                    .commit();
        }else{
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_container,fragments.get(newPos),tabTags[newPos])
                    .hide(fragments.get(oldPos))
                    .commit();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the tab strip binding is released; the pages stay in the list held by the instance.
        unbinder.unbind();
    }
}
