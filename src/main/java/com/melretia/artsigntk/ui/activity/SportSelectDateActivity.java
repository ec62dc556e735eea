/*
 * Shows the exam dates for the major passed in the "data" extra, lets the user pick one that still
 * has reservable places, and posts the choice on EventBus before closing. Every onResume and every
 * pull-to-refresh calls ExamDatePresenter.loadExamDates with the same path and majorId. The
 * presenter answers through showSelectDate or showRequestFailed. onItemClick records the accepted
 * row in selectedPosition and enables the bottom button, and confirmSelection reads examDates at
 * that index. examDates is the same list instance the adapter displays, so it is only cleared and
 * refilled, never replaced.
 */
package com.melretia.artsigntk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.entry.SelectTimeEventEntry;
import com.melretia.artsigntk.presenter.api.ExamDatePresenter;
import com.melretia.artsigntk.presenter.view.SelectDateView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.SelectDateAdapter;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.HeaderView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SportSelectDateActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, SelectDateView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    private SelectDateAdapter adapter;
    /**
     * Backing list shared with the adapter; changes here become visible rows once the adapter is
     * notified.
     */
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private ExamDatePresenter presenter;
    private String majorId;
    private String listUrl;
    /**
     * Index into examDates of the last row onItemClick accepted; the bottom button is enabled only
     * after such a row exists.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_select_date);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        // Must run before any bound field is touched, since toolbar, swipe, rvList and bottomBtn
        // are null until bound.
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);

        presenter = new ExamDatePresenter();
        // Attached before the first load so the responses reach showSelectDate or
        // showRequestFailed.
        presenter.attachView(this);

        setupList();
        initArgs();

    }

    private void initArgs() {
        // majorId must be set here, because onResume runs after onCreate and sends it with the
        // first request.
        majorId = getIntent().getStringExtra("data");
        listUrl = "tk/examdate/getExamDateList";

        // A pull reloads the same path and majorId; the response ends the refresh in
        // showSelectDate or showRequestFailed.
        swipe.setOnRefreshListener(this::onSwipeRefresh);
    }


    private void onSwipeRefresh(RefreshLayout refreshLayout) {
        presenter.loadExamDates(listUrl, majorId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another screen, which also drops any
        // previous selection.
        showLoading();
        presenter.loadExamDates(listUrl, majorId);
    }


    private void setupList() {
        examDates = new ArrayList<>();
        adapter = new SelectDateAdapter(examDates);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);

        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);


        HeaderView headerView = new HeaderView(this);
        headerView.setText("选择考试批次（日期）","请选择考试批次（日期）");

        adapter.setHeaderView(headerView);

        // The button starts disabled in effect only after the first response, where showSelectDate
        // turns it off.
        bottomBtn.setBtnClickListener(this::confirmSelection);
    }


    private void confirmSelection() {
        // Reached only while the button is enabled, so selectedPosition points at a row with
        // places left.
        SelectDateEntry.ExamDatesBean dateBean = examDates.get(selectedPosition);
        SelectTimeEventEntry eventEntry = new SelectTimeEventEntry();
        eventEntry.setExam_id(dateBean.getExamId() + "");
        // Integer.parseInt throws NumberFormatException if the "data" extra is not a decimal
        // integer.
        eventEntry.setMajorId(Integer.parseInt(majorId));
        eventEntry.setType(getIntent().getStringExtra("type"));
        // Builds the label as batch followed by the day in parentheses; for example, batch "B1"
        // and day "Mon" give "B1 (Mon)".
        eventEntry.setTime(dateBean.getExamBatch() + " (" + dateBean.getExamDay() + ")");
        // Posted before closing, so a subscriber on the previous screen receives the choice as
        // this screen finishes.
        EventBus.getDefault().post(eventEntry);
        onBackPressed();
    }


    @Override
    public void showSelectDate(SelectDateEntry entry) {
        swipe.finishRefresh();
        // Old entries and the selection are dropped on every response, before the code is checked;
        // setSelectedPosition redraws the rows.
        examDates.clear();
        adapter.setSelectedPosition(-1);
        bottomBtn.setBtnEnable(false);
        // Only code 1 fills the list; any other code shows the server message and leaves the list
        // empty.
        if (entry.getCode() == 1) {
            if (entry.getExamDates() != null) {
                examDates.addAll(entry.getExamDates());
                adapter.notifyDataSetChanged();
            }
        } else {
            showToast(entry.getMsg());
        }
    }

    @Override
    public void showRequestFailed() {
        // Stops only the refresh animation; the current list and selection are left as they were.
        swipe.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectDateEntry.ExamDatesBean dateBean = examDates.get(position);
        // Rows with zero or fewer reservable places ignore taps and keep the previous selection
        // and button state.
        if (dateBean.getReservableNum() <= 0) {
            return;
        }

        selectedPosition = position;
        this.adapter.setSelectedPosition(position);
        bottomBtn.setBtnEnable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
