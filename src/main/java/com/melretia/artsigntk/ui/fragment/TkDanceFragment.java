/*
 * Builds the enrollment form for a dance exam major as four rows in enrollInfos: major, dance
 * kind, exam time and exam point. The rows fill in as the user picks values on other screens.
 * onCreateView binds the views and sets the fixed rows. The dance kind comes back through
 * onActivityResult, and the exam time arrives as an EventBus SelectTimeEventEntry in
 * onMessageEvent. Each of these two paths writes the chosen value to its button, its row and
 * jsonEntry. Once checkAllFilled passes, it serializes jsonEntry with Gson and hands the JSON and
 * the rows to listener.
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
import com.melretia.artsigntk.ui.activity.BindInfoActivity;
import com.melretia.artsigntk.ui.activity.DanceClassActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;
import com.melretia.artsigntk.utils.MineDataManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkDanceFragment extends BaseTkFragment {

    @BindView(R.id.btn_danceClass)
    ExamCommonView btnDanceClass;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;

    /**
     * Row titles in display order; index i is row i in enrollInfos, so 0 is the major, 1 the dance
     * kind, 2 the exam time and 3 the exam point.
     */
    private String[] titles={"报考专业","舞蹈种类","考试时间","考点"};
    private String examType;
    Unbinder unbinder;

    String examId;

    /**
     * Stores the exam type under "examType" and the major under "DATA" in the arguments bundle;
     * onCreateView reads examType back, and it is later sent to the calendar as its "type" extra.
     */
    public static TkDanceFragment newInstance(TKEntry.MajorInfosBean majorInfo, String examType) {

        Bundle args = new Bundle();
        args.putString("examType",examType);
        args.putSerializable("DATA",majorInfo);
        TkDanceFragment fragment = new TkDanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tk_dance, container, false);
        unbinder=ButterKnife.bind(this,view);

        // This must run before the index lookups in the callbacks. It refills
        // enrollInfos with four entries and fills index 0 from majorInfo.
        initEntries();

        //渲染视图
        btnAddress.setContent(majorInfo.getPointName());

        // Without arguments examType stays null, and the calendar intent then carries a null type.
        if (getArguments()!=null){
            examType=getArguments().getString("examType");
        }

        return view;
    }

    //初始化报名资料条目数据
    private void initEntries() {
        enrollInfos.clear();
        // One fresh entry per title after the clear, so the list holds exactly as many rows as
        // titles.
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry entry=new EnrollInfoEntry();
            entry.setItemType(EnrollInfoEntry.Type_List);
            entry.setTitle(titles[i]);
            enrollInfos.add(entry);
        }
        // Only the fixed fields are set here. Index 1 is filled by onActivityResult and index 2 by
        // onMessageEvent.
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(3).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_danceClass, R.id.btn_examTime})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // 201 is used both as the request code and as the "code" extra; onActivityResult
            // selects this pick by resultCode 201, not by requestCode.
            case R.id.btn_danceClass:
                intent=new Intent(getContext(), DanceClassActivity.class);
                intent.putExtra("title","舞蹈种类");
                intent.putExtra("content","请选择舞蹈种类");
                intent.putExtra("type","舞蹈");
                intent.putExtra("code",201);
                startActivityForResultWithAnim(intent,201,animalRight);
                break;
            case R.id.btn_examTime:
                //检测是否已绑定考生信息
                if (!MineDataManager.getInstance().hasUserInfo()){
                    intent=new Intent(getContext(), BindInfoActivity.class);
                    intent.putExtra("hideClose",false);
                    intent.putExtra("data","请先绑定考生信息");
                    startActivityWithAnim(intent,animalRight);
                    return;
                }
                //跳转到日历选择界面
                intent=new Intent(getContext(), SelectDateActivity.class);
                // The calendar is not started for a result. Its choice comes back as a
                // SelectTimeEventEntry through onMessageEvent.
                intent.putExtra("data",majorInfo.getMajorId()+"");
                intent.putExtra("type",examType);
                startActivityWithAnim(intent,animalRight);
                break;
        }
    }

    //处理日历选择后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {
        // An event for a different major leaves this form unchanged.
        if (event.getMajorId()==majorInfo.getMajorId()){
            btnExamTime.setContent(event.getTime());
            examId=event.getExam_id();
            enrollInfos.get(2).setContent(event.getTime());
            // The shown time in row 2 and the exam id in jsonEntry are set together before the
            // completeness check runs.
            jsonEntry.setExamId(Long.valueOf(event.getExam_id()));
            if (checkAllFilled()){
                String jsonStr=new Gson().toJson(jsonEntry);
                listener.onEnrollList(jsonStr,enrollInfos);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or a null data intent, leaves the form untouched.
        if (resultCode==201&&data!=null){
            String danceClass=data.getStringExtra("data");
            // The picker returns a zero-based position and adding 1 gives the dance id, so pos 0
            // becomes id 1 and pos 3 becomes id 4; a missing "pos" extra also yields id 1.
            long danceId=data.getIntExtra("pos",0)+1;
            jsonEntry.setDanceId(danceId);
            btnDanceClass.setContent(danceClass);
            enrollInfos.get(1).setTitle(titles[1]);
            enrollInfos.get(1).setContent(danceClass);
            if (checkAllFilled()){
                String jsonStr=new Gson().toJson(jsonEntry);
                listener.onEnrollList(jsonStr,enrollInfos);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btnDanceClass, btnExamTime and btnAddress, which stay null until the next
        // onCreateView binds again.
        unbinder.unbind();
    }
}
