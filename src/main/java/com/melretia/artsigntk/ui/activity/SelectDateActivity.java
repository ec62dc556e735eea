/*
 * Shows the exam dates for one major and exam type, and opens SelectTimeActivity for a date that
 * still has reservable places. onCreate binds the views and attaches ExamDatePresenter. It then
 * builds the list and reads the intent extras, which choose the request path. onResume and
 * pull-to-refresh both request the dates, and showSelectDate replaces the list contents in place.
 * The static currentInstance exposes the live activity so SelectTimeActivity can finish it once a
 * time has been confirmed.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.presenter.api.ExamDatePresenter;
import com.melretia.artsigntk.presenter.view.SelectDateView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.SelectDateAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.HeaderView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDateActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, SelectDateView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    private SelectDateAdapter adapter;
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private ExamDatePresenter presenter;

    private String majorId;
    private String examType;
    private String examDateUrl;

    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created instance.
     * SelectTimeActivity.onBottomBtnClick reads it to close this screen.
     */
    public static SelectDateActivity currentInstance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        currentInstance = this;
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        presenter = new ExamDatePresenter();
        presenter.attachView(this);
        initViews();
        // Runs after ButterKnife.bind because it sets a listener on swipe. It also sets
        // examDateUrl, which the load in onResume needs.
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        majorId = intent.getStringExtra("data");
        examType = intent.getStringExtra("type");
        // examType must be non-null. "对口" selects the dk prefix, "统考" selects tk, and any other
        // value falls through to zsb. For example, "统考" gives "tk/examdate/getExamDateList".
        if(examType.equals("对口"))
        {
            examDateUrl = "dk/examdate/getExamDateList";
        } else if(examType.equals("统考")){
            examDateUrl = "tk/examdate/getExamDateList";
        }else {
            examDateUrl = "zsb/examdate/getExamDateList";
        }
        // A refresh repeats the same request with the path and major chosen above.
        swipe.setOnRefreshListener(this::refreshData);
    }

    private void refreshData(RefreshLayout refreshLayout) {
        presenter.loadExamDates(examDateUrl,majorId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, including the return from SelectTimeActivity, so
        // reservable counts are fetched again each time.
        showLoading();
        presenter.loadExamDates(examDateUrl,majorId);
    }




    private void initViews() {
        // This list is the adapter's backing list. showSelectDate changes it in place and then
        // notifies, so it must not be reassigned.
        examDates = new ArrayList<>();
        adapter = new SelectDateAdapter(examDates);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        HeaderView header = new HeaderView(this);
        header.setText("选择日期", "请先选择考试日期，再选择单日考试时段");
        adapter.setHeaderView(header);
    }

    @Override
    public void showSelectDate(SelectDateEntry entry) {
        // The refresh is ended on both the success and failure paths so the spinner always stops.
        swipe.finishRefresh(true);
        // The list is cleared before the code is checked, so a code other than 1 leaves the list
        // empty and shows the server message as a toast.
        examDates.clear();
        if (entry.getCode() == 1) {
            if (entry.getExamDates() != null) {
                examDates.addAll(entry.getExamDates());
            }
        } else {
            showToast(entry.getMsg());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRequestFailed() {
        swipe.finishRefresh(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Dates with zero or fewer reservable places ignore the tap.
        if(examDates.get(position).getReservableNum()<=0) return;

        Intent intent = new Intent(this, SelectTimeActivity.class);
        Bundle data = new Bundle();
        // The whole date list goes with the tapped position so the next screen can step between
        // dates. The ArrayList is serializable, but each element must be too.
        data.putSerializable("data", (Serializable) examDates);
        data.putInt("pos", position);
        data.putString("type",examType);
        data.putString("major_id", majorId);
        intent.putExtra("bundle", data);
        startActivityWithAnim(intent, Animal_right);
    }



    @Override
    protected void onDestroy() {
        // Cleared before super so SelectTimeActivity no longer finishes a destroyed screen.
        currentInstance = null;
        super.onDestroy();
    }
}
