/*
 * Shows the exam-point and exam-time fields for a major taking the "统考" exam, and reports the
 * enrollment data once a time is chosen. The time button opens the calendar with the major id and
 * that type. The calendar's choice comes back as an EventBus SelectTimeEventEntry to
 * onMessageEvent. That method updates the button, rebuilds a three-row summary and sends the
 * Gson-serialized jsonEntry with those rows to listener.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.SelectTimeEventEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkDetailFragment extends BaseTkFragment {

    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.view_address)
    ExamCommonView viewAddress;
    /**
     * Rebuilt from scratch on each accepted time event and null until the first one arrives.
     */
    private List<EnrollInfoEntry> enrollItems;
    Unbinder unbinder;

    public static TkDetailFragment newInstance(TKEntry.MajorInfosBean majorInfo) {
        Bundle args = new Bundle();
        args.putSerializable("DATA",majorInfo);
        TkDetailFragment fragment = new TkDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_tk_detail, container, false);
        unbinder=ButterKnife.bind(this,view);
        viewAddress.setContent(majorInfo.getPointName());
        return view;
    }

    @OnClick(R.id.btn_examTime)
    public void onViewClicked() {
        Intent intent=new Intent(getContext(), SelectDateActivity.class);
        intent.putExtra("data",majorInfo.getMajorId()+"");
        // "统考" must match the type check in onMessageEvent, or the chosen time is never applied.
        intent.putExtra("type","统考");
        startActivityWithAnim(intent,animalRight);
    }

    //处理日历选择后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {
        // Both checks must pass, so an event for another major or another type is dropped. There
        // is no completeness check here, so every accepted event reports to listener at once.
        if (event.getMajorId()==majorInfo.getMajorId()&&event.getType().equals("统考")){
            btnExamTime.setContent(event.getTime());
            buildEnrollItems(event);
            jsonEntry.setExamId(Long.valueOf(event.getExam_id()));
            String jsonStr=new Gson().toJson(jsonEntry);
            listener.onEnrollList(jsonStr,enrollItems);
        }
    }

    /**
     * Produces three rows in fixed order: major, exam time, exam point. Only the time comes from
     * the event; the other two come from majorInfo.
     */
    private void buildEnrollItems(SelectTimeEventEntry event) {
        enrollItems=new ArrayList<>();
        EnrollInfoEntry majorItem=new EnrollInfoEntry();
        majorItem.setItemType(EnrollInfoEntry.Type_List);
        majorItem.setTitle("报考专业");
        majorItem.setContent(majorInfo.getMajorName());
        enrollItems.add(majorItem);

        EnrollInfoEntry timeItem=new EnrollInfoEntry();
        timeItem.setItemType(EnrollInfoEntry.Type_List);
        timeItem.setTitle("考试时间");
        timeItem.setContent(event.getTime());
        enrollItems.add(timeItem);

        EnrollInfoEntry pointItem=new EnrollInfoEntry();
        pointItem.setItemType(EnrollInfoEntry.Type_List);
        pointItem.setTitle("考点");
        pointItem.setContent(majorInfo.getPointName());
        enrollItems.add(pointItem);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btnExamTime and viewAddress; they stay null until the view is created again.
        unbinder.unbind();
    }
}
