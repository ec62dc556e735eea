/*
 * Builds the five-row enrollment form for a music-dance major: major, dance piece, dance genre,
 * exam time and exam point. Two picks come back through onActivityResult: the piece under result
 * code 401 and the genre under 403. The exam time arrives as an EventBus SelectTimeEventEntry in
 * onMessageEvent. Each path updates its button, its row in enrollInfos and its field in jsonEntry.
 * Once checkAllFilled passes, it sends the Gson JSON of jsonEntry and the rows to listener.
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
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.activity.WDTiCaiActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkMusicDanceFragment extends BaseTkFragment {

    @BindView(R.id.btn_danceName)
    ExamCommonView btnDanceName;
    @BindView(R.id.btn_tiCai)
    ExamCommonView btnTiCai;
    @BindView(R.id.view_address)
    ExamCommonView viewAddress;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    Unbinder unbinder;

    /**
     * Index i is row i in enrollInfos: 1 is set by the 401 result, 2 by the 403 result and 3 by
     * the time event, while initEnrollItems sets 0 and 4.
     */
    private String[] titles={"报考专业","舞蹈曲目","舞蹈体裁","考试时间","考点"};
    public static TkMusicDanceFragment newInstance(TKEntry.MajorInfosBean majorInfo) {
        Bundle args = new Bundle();
        args.putSerializable("DATA",majorInfo);
        TkMusicDanceFragment fragment = new TkMusicDanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tk_music_dance, container, false);
        unbinder=ButterKnife.bind(this,view);
        initEnrollItems();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it writes to viewAddress before rebuilding the
     * rows.
     */
    private void initEnrollItems() {
        viewAddress.setContent(majorInfo.getPointName());
        enrollInfos.clear();
        // One fresh entry per title after the clear, so the list holds exactly five rows.
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry entry=new EnrollInfoEntry();
            entry.setTitle(titles[i]);
            entry.setItemType(EnrollInfoEntry.Type_List);
            enrollInfos.add(entry);
        }
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(4).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_danceName, R.id.btn_tiCai, R.id.btn_examTime})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_danceName:
                intent=new Intent(getContext(), DanceNameActivity.class);
                // Sends the button's current text under "data", so the name screen receives
                // whatever piece is already shown.
                intent.putExtra("data",btnDanceName.getText());
                intent.putExtra("code",401);
                intent.putExtra("title",titles[1]);
                startActivityForResultWithAnim(intent,401,animalRight);
                break;
            case R.id.btn_tiCai:
                intent=new Intent(getContext(), WDTiCaiActivity.class);
                intent.putExtra("type","统考");
                intent.putExtra("code",403);
                startActivityForResultWithAnim(intent,403,animalRight);
                break;
            case R.id.btn_examTime:
                //跳转到日历选择界面
                intent=new Intent(getContext(), SelectDateActivity.class);
                // The major id "13" is fixed and must equal the 13 checked in onMessageEvent.
                // majorInfo's id is not used here.
                intent.putExtra("data","13");
                intent.putExtra("type","统考");
                startActivityWithAnim(intent,animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns before any row or the completeness check is touched.
        if (data==null){
            return;
        }
        if (resultCode==401){
            String name=data.getStringExtra("data");
            btnDanceName.setContent(name);
            enrollInfos.get(1).setContent(name);
            jsonEntry.setSong(name);
        }else if (resultCode==403){
            String tiCai=data.getStringExtra("data");
            // Zero-based position plus one, so pos 2 gives genre id 3; a missing "pos" gives 1.
            int genreId=data.getIntExtra("pos",0)+1;
            btnTiCai.setContent(tiCai);
            enrollInfos.get(2).setContent(tiCai);
            jsonEntry.setDanceGenreId((long) genreId);
        }
        // Runs for any non-null result, including result codes other than 401 and 403. Those
        // change nothing but still report if the form is already complete.
        if (checkAllFilled()){
            String jsonStr=new Gson().toJson(jsonEntry);
            listener.onEnrollList(jsonStr,enrollInfos);
        }
    }

    //处理日历选择后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {
        // An event whose major id or type differs is ignored, leaving row 3 and the exam id
        // unchanged.
        if (event.getMajorId()==13&&event.getType().equals("统考")){
            btnExamTime.setContent(event.getTime());
            enrollInfos.get(3).setContent(event.getTime());
            jsonEntry.setExamId(Long.valueOf(event.getExam_id()));
            if (checkAllFilled()){
                String jsonStr=new Gson().toJson(jsonEntry);
                listener.onEnrollList(jsonStr,enrollInfos);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all four bound views; they are null until onCreateView binds again.
        unbinder.unbind();
    }
}
