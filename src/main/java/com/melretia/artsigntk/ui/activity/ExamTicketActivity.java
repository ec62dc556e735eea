/*
 * Shows exam tickets in fragments, one per exam kind. In special mode (sport type 4), a single
 * fragment for type code "1" fills the container and the tab strip is hidden. Otherwise three
 * fragments are made, one per tab, and only the first is placed at start. Other tabs are added on
 * first use and then shown or hidden on later switches. The start tab comes from the "examType"
 * extra. The static instance points at the live activity from onCreate to onDestroy, and pressing
 * back posts an event when a "data" extra was passed in.
 */
package com.melretia.artsigntk.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.fragment.BaseExamTicketFragment;
import com.melretia.artsigntk.ui.fragment.ExamTicketFragment;
import com.melretia.artsigntk.ui.listener.TabChangeListener;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.TabStripView;
import com.melretia.artsigntk.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看准考证
 */
public class ExamTicketActivity extends BaseStatusActivity implements TabChangeListener {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tab_strip)
    TabStripView tabStrip;

    //当前选中的Tab索引
    private int selectedTab;
    public static ExamTicketActivity instance = null;
    /**
     * Titles and type codes are parallel arrays: index 1 pairs "对口" with code "9", and fragments
     * follows the same order.
     */
    private String[] tabTitles = {"统考", "对口","专升本"};
    private String[] tabExamTypes = {"1","9","3"};
    private List<BaseExamTicketFragment> fragments;
    private boolean specialMode;
    private String sourceData;
    private String examType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_exam_ticket);
        ButterKnife.bind(this);
        instance = this;
        if (getIntent().getStringExtra("animal") != null){
            setAnimalType(Animal_bottom);
        }else {
            setAnimalType(Animal_right);
        }
        sourceData = getIntent().getStringExtra("data");

        // Fixed once here; in this mode fragments stays null and the tab strip gets no data or
        // listener.
        specialMode = SignUtils.getSportType() == 4;

        initViews();
        // Must follow initViews, because switching needs the fragments list and the tab strip
        // already filled.
        restoreSelectedTab();
    }

    //渲染UI
    private void initViews() {
        toolbar.setCloseListener(this);
        addFragments();
        if (!specialMode) {
            tabStrip.setTabChangeListener(this);
            tabStrip.setData(Arrays.asList(tabTitles));
        }
    }

    //根据考试类型 选择Tab
    private void restoreSelectedTab() {
        selectedTab = 0;
        examType = getIntent().getStringExtra("examType");
        // Returning here in special mode also keeps switchFragment away from the null fragments
        // list; with no examType the first tab stays current.
        if (specialMode || examType == null) return;
        if (examType.equals("统考")) {
            selectedTab = 0;
        } else if (examType.equals("对口")) {
            selectedTab = 1;
        }else if (examType.equals("专升本")){
            selectedTab = 2;
        }
        tabStrip.setCurrentPos(selectedTab);
        // addFragments has already placed fragment 0, so the switch starts from 0. For "对口",
        // selectedTab is 1, so fragment 1 is added and fragment 0 hidden; for "统考" the call
        // returns at once.
        switchFragment(0,selectedTab);
    }

    /**
     * Replaces whatever the container holds, at once, so the fragments the manager restores after
     * a configuration change leave before they load and don't stay under the fresh ones.
     */
    private void addFragments() {
        if (SignUtils.getSportType() == 4){
            tabStrip.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, ExamTicketFragment.newInstance(tabExamTypes[0]), tabTitles[0]).commitNow();
        }else {
            tabStrip.setVisibility(View.VISIBLE);
            // The list is built only once per activity instance and is reused if this runs again.
            if (fragments == null) {
                fragments = new ArrayList<>();
                fragments.add(ExamTicketFragment.newInstance(tabExamTypes[0]));
                fragments.add(ExamTicketFragment.newInstance(tabExamTypes[1]));
                fragments.add(ExamTicketFragment.newInstance(tabExamTypes[2]));
            }

            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragments.get(0), tabTitles[0]).commitNow();
        }
    }

    private void switchFragment(int pre, int position) {
        // Reselecting the shown tab changes nothing.
        if (pre == position)
            return;
        // Fragments already added are only shown or hidden, so each keeps its state; the first
        // visit adds one, tagged with its tab title.
        if (fragments.get(position).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragments.get(position)).hide(fragments.get(pre)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragments.get(position), tabTitles[position]).hide(fragments.get(pre)).commit();
        }
    }

    @Override
    public void onTabChange(int lastPos, int pos) {
        // lastPos is the previously shown tab and pos the newly chosen one.
        selectedTab = pos;
        switchFragment(lastPos, pos);

    }

    @Override
    public void onBackPressed() {
        //带有data时，返回时发送考试事件
        if (sourceData != null){
            EventBusEntry eventBusEntry = new EventBusEntry();
            eventBusEntry.setMsg("考试");
            EventBus.getDefault().post(eventBusEntry);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static reference no longer points at a destroyed activity.
        instance = null;
        super.onDestroy();
    }
}
