/*
 * Lets the user pick one time slot for an exam date, step to neighbouring dates, and confirm the
 * choice. loadArguments reads the date list, index, type and major from the bundle, sets the day
 * buttons and label, then calls loadTimeList. loadTimeList requests slots through
 * ExamTimePresenter, and showSelectTime replaces timeSlots. The before and after buttons move
 * dateIndex and reload. Item taps keep one selection in selectedPosition and enable bottomBtn.
 * Confirming checks the sex requirement, finishes the date screen, posts a SelectTimeEventEntry on
 * EventBus and goes back.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.entry.SelectTimeEntry;
import com.melretia.artsigntk.entry.SelectTimeEventEntry;
import com.melretia.artsigntk.presenter.api.ExamTimePresenter;
import com.melretia.artsigntk.presenter.view.SelectTimeView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.SelectTimeAdapter;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.MineDataManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, SelectTimeView, CustomBottomButton.BottomBtnClickListener {


    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.tv_beforeDay)
    TextView tvBeforeDay;
    @BindView(R.id.tv_currentDay)
    TextView tvCurrentDay;
    @BindView(R.id.tv_afterDay)
    TextView tvAfterDay;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;


    private SelectTimeAdapter adapter;
    /**
     * The date list sent by SelectDateActivity. dateIndex points into it.
     */
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private List<SelectTimeEntry.ExamTimesBean> timeSlots;
    /**
     * Day string of the current date. It is sent with each slot request and prefixed to the
     * confirmed time.
     */
    private String examDay;
    private ExamTimePresenter presenter;

    private String majorId, examType;
    private int dateIndex = -1;
    /**
     * Index into timeSlots of the single selected slot, or -1 when none is selected. It is reset
     * on every date change and every reload.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        presenter = new ExamTimePresenter();
        presenter.attachView(this);
        initAdapter();
        loadArguments();
    }


    private void initAdapter() {
        timeSlots = new ArrayList<>();
        adapter = new SelectTimeAdapter(timeSlots);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    private void loadArguments() {
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("bundle");
        examType = data.getString("type");
        if (data == null) return;
        // Unchecked cast of the list that SelectDateActivity.onItemClick stored under "data", next
        // to "pos".
        examDates = (List<SelectDateEntry.ExamDatesBean>) data.getSerializable("data");
        majorId = data.getString("major_id");
        dateIndex = data.getInt("pos");
        // Must follow the assignments of examDates and dateIndex, which it reads.
        updateDayButtons();
        examDay = examDates.get(dateIndex).getExamDay();
        String desc = presenter.formatExamDate(examDates.get(dateIndex));
        tvCurrentDay.setText(desc);
        loadTimeList();
    }

    private void loadTimeList() {
        showLoading();
        String examTimeUrl;
        // Same type-to-prefix mapping as the date screen: dk, tk, otherwise zsb.
        if(examType.equals("对口"))
        {
            examTimeUrl = "dk/examdate/getExamTimeList";
        }else if(examType.equals("统考")){
            examTimeUrl = "tk/examdate/getExamTimeList";
        }else{
            examTimeUrl = "zsb/examdate/getExamTimeList";
        }
        presenter.loadExamTimes(examTimeUrl, majorId, examDay);
        // The listener is replaced on each load so a refresh uses this path. examDay and majorId
        // are read from the fields when the refresh fires.
        swipe.setOnRefreshListener(refreshLayout -> refreshTimes(examTimeUrl, refreshLayout));
    }

    private void refreshTimes(String examTimeUrl, RefreshLayout refreshLayout) {
        presenter.loadExamTimes(examTimeUrl, majorId, examDay);
    }

    private void updateDayButtons() {
        // One date disables both buttons. Index 0 disables only before, and the last index
        // disables only after. For example, with 3 dates and index 2, only after is disabled and
        // before is left unchanged.
        if (examDates.size() == 1) {
            tvBeforeDay.setEnabled(false);
            tvAfterDay.setEnabled(false);
        } else if (dateIndex == 0) {
            tvBeforeDay.setEnabled(false);
        } else if (dateIndex == examDates.size() - 1) {
            tvAfterDay.setEnabled(false);
        } else {
            tvBeforeDay.setEnabled(true);
            tvAfterDay.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_beforeDay, R.id.tv_afterDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beforeDay:
                // The selection is reset on a day change, so confirming is blocked until a new
                // slot is tapped.
                bottomBtn.setBtnEnable(false);
                previousDay();
                break;
            case R.id.tv_afterDay:
                bottomBtn.setBtnEnable(false);
                nextDay();
                break;
        }
    }

    private void nextDay() {
        // The old selection index no longer applies to the new date.
        selectedPosition = -1;
        // pos增加1
        dateIndex++;
        // Stepping past the last date clamps back. For example, with 3 dates index 2 becomes 3, is
        // reset to 2, and nothing reloads.
        if (dateIndex > (examDates.size() - 1)) {
            dateIndex = examDates.size() - 1;
        } else {
            // 到达最后一天时置灰下一天按钮
            if (dateIndex == examDates.size() - 1 && dateIndex > 0) {
                tvAfterDay.setEnabled(false);
                tvBeforeDay.setEnabled(true);
            } else {
                tvAfterDay.setEnabled(true);
                if (dateIndex > 0) {
                    tvBeforeDay.setEnabled(true);
                }
            }
            examDay = examDates.get(dateIndex).getExamDay();
            String desc = presenter.formatExamDate(examDates.get(dateIndex));
            tvCurrentDay.setText(desc);
            loadTimeList();
        }
    }

    private void previousDay() {
        selectedPosition = -1;
        // pos减去1
        --dateIndex;
        // Stepping before the first date clamps to 0 without reloading.
        if (dateIndex < 0) {
            dateIndex = 0;
        } else {
            if (dateIndex == 0) {
                tvBeforeDay.setEnabled(false);
                tvAfterDay.setEnabled(true);
            } else {
                tvBeforeDay.setEnabled(true);
                // Moving back from the last date re-enables after.
                if (dateIndex < examDates.size() && !tvAfterDay.isEnabled()) {
                    tvAfterDay.setEnabled(true);
                }
            }
            // The previous day's slots are removed at once, so they are not shown while the new
            // day loads.
            timeSlots.clear();
            adapter.notifyDataSetChanged();
            examDay = examDates.get(dateIndex).getExamDay();
            String desc = presenter.formatExamDate(examDates.get(dateIndex));
            tvCurrentDay.setText(desc);
            loadTimeList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectTimeEntry.ExamTimesBean slot = timeSlots.get(position);
        // Tapping the slot already selected, or a slot with no reservable places, changes nothing.
        if (slot.isSelect()) {
            return;
        }else if(slot.getReservableNum() <= 0)
        {
            return;
        }
        bottomBtn.setBtnEnable(true);
        // The new slot is marked before the old one is cleared. For example, with slot 2 selected,
        // tapping 5 marks 5, unmarks 2, and sets selectedPosition to 5.
        slot.setSelect(true);
        this.adapter.notifyItemChanged(position);
        if (selectedPosition != -1) {
            timeSlots.get(selectedPosition).setSelect(false);
            this.adapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
    }

    @Override
    public void onBottomBtnClick() {
        // This relies on selectedPosition not being -1. bottomBtn is enabled only in onItemClick,
        // and it is disabled wherever the selection is reset.
        if (!checkSexRequirement()) {
            return;
        }
        // Closing the date screen means going back from here skips it.
        if (SelectDateActivity.currentInstance != null) {
            SelectDateActivity.currentInstance.finish();
        }
        final SelectTimeEventEntry entry = new SelectTimeEventEntry();
        entry.setExam_id(timeSlots.get(selectedPosition).getExamId() + "");
        // majorId must parse as an int, otherwise NumberFormatException is thrown.
        entry.setMajorId(Integer.parseInt(majorId));
        //对口统考类型
        entry.setType(examType);
        // The time sent is examDay, a space, then the slot's exam time.
        entry.setTime(examDay+ " " + timeSlots.get(selectedPosition).getExamTime());
        EventBus.getDefault().post(entry);
        // Runs after the post, so the event is sent before this screen closes.
        onBackPressed();
    }

    private boolean checkSexRequirement() {
        SelectTimeEntry.ExamTimesBean slot = timeSlots.get(selectedPosition);
        // reqSex 0 means no restriction. Otherwise it must equal getXBDM() + 1. For example, XBDM
        // 0 passes only slots with reqSex 1, which the message shows as "男".
        int sex = slot.getReqSex();
        if (sex == 0) {
            // 无性别限制，验证通过
            return true;
        }
        // With no stored user info, or a null info object, the check passes.
        if (!MineDataManager.getInstance().hasUserInfo()) {
            return true;
        }
        MineInfoEntry info = MineDataManager.getInstance().getUserInfo();
        if (info == null) {
            return true;
        }
        if (sex != info.getXBDM() + 1) {
            String msg = "该时段仅限" + (sex == 1 ? "男" : "女") + "生约考";
            // A popup in error colours explains the restriction. Returning false stops the event
            // from being posted.
            showPopupWindow(msg).setBgColor(R.color.color_activity_error).setTitleColor(R.color.white).setContentColor(R.color.white).setImgRes(R.drawable.close_white).show();
            return false;
        }
        return true;
    }

    @Override
    public void showSelectTime(SelectTimeEntry entry) {
        swipe.finishRefresh(true);
        // The old slots and the selection are cleared before the code is checked.
        timeSlots.clear();
        // Old positions refer to the previous list, so the selection and bottomBtn are reset.
        selectedPosition = -1;
        bottomBtn.setBtnEnable(false);
        // A code other than 1 leaves the list empty, with no message shown.
        if (entry.getCode() == 1) {
            List<SelectTimeEntry.ExamTimesBean> times = entry.getExamTimes();
            if (times != null) {
                timeSlots.addAll(times);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRequestFailed() {
        // A failed request only stops the refresh and keeps the current slots.
        swipe.finishRefresh(true);
    }


}
