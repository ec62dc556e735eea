/*
 * Builds the enrollment form for one unified-exam music major as a fixed list of titled
 * EnrollInfoEntry rows. Three pickers fill the piece, the sight-singing level and the exam time,
 * and the major name and exam site are filled from majorInfo. The piece and level pickers answer
 * through onActivityResult, while the exam time arrives as a SelectTimeEventEntry delivered by
 * EventBus on the main thread. Each answer is written to its ExamCommonView, to its enrollInfos
 * row and to jsonEntry, and once checkAllFilled passes, jsonEntry is serialized with Gson and
 * passed to listener together with the rows. setupItems must run after ButterKnife.bind because it
 * writes to btnAddress.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.melretia.artsigntk.ui.activity.SingLevalActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkMusicQYFragment extends BaseTkFragment {

    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_singLevel)
    ExamCommonView btnSingLevel;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    /**
     * Holds the bindings made in onCreateView so that onDestroyView can release them.
     */
    Unbinder binder;

    /**
     * Order matters: indices 0 to 4 are hard-coded in setupItems, onActivityResult and
     * onMessageEvent, so inserting a title shifts every one of them.
     */
    private String titles[] = {"报考专业", "演奏曲目", "视唱等级", "考试时间", "考点"};

    /**
     * Stores the major under the "DATA" argument key, so MajorInfosBean must be Serializable for
     * putSerializable to accept it.
     */
    public static TkMusicQYFragment newInstance(TKEntry.MajorInfosBean majorInfo) {
        TkMusicQYFragment fragment = new TkMusicQYFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", majorInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tk_music_qy, container, false);
        binder = ButterKnife.bind(this, view);
        setupItems();
        return view;
    }

    private void setupItems() {
        // Clearing first keeps the list at five rows when the view is recreated, instead of
        // appending a second set after the first.
        enrollInfos.clear();
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry enrollInfo = new EnrollInfoEntry();
            enrollInfo.setItemType(EnrollInfoEntry.Type_List);
            enrollInfo.setTitle(titles[i]);
            enrollInfos.add(enrollInfo);
        }
        // Rows 0 and 4 come from the major itself, and rows 1 to 3 stay empty until their pickers
        // answer.
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(4).setContent(majorInfo.getPointName());
        btnAddress.setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_singName, R.id.btn_singLevel, R.id.btn_examTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_singName:
                Intent singNameIntent = new Intent(getContext(), DanceNameActivity.class);
                singNameIntent.putExtra("data", btnSingName.getText());
                // 301 is sent both as the "code" extra and as the request code, and
                // onActivityResult matches it to write the piece into row 1.
                singNameIntent.putExtra("code", 301);
                singNameIntent.putExtra("title", titles[1]);
                startActivityForResultWithAnim(singNameIntent, 301, animalRight);
                break;
            case R.id.btn_singLevel:
                Intent levelIntent = new Intent(getContext(), SingLevalActivity.class);
                levelIntent.putExtra("code", 303);
                // In this form 303 stands for the level, so the level lands in row 2.
                startActivityForResultWithAnim(levelIntent, 303, animalRight);
                break;
            case R.id.btn_examTime:
                Intent intent = new Intent(getContext(), SelectDateActivity.class);
                // "11" and "统考" must match the check in onMessageEvent, or the chosen time is
                // ignored.
                intent.putExtra("data", "11");
                intent.putExtra("type", "统考");
                // The activity is started without a result, so the chosen time comes back only
                // through onMessageEvent.
                startActivityWithAnim(intent, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent updates nothing and also skips the completeness check.
        if (null == data) {
            return;
        }
        //resultCode视图是报名项标识就可以了
        switch (resultCode) {
            case 301:
                String singName = data.getStringExtra("data");
                btnSingName.setContent(singName);
                enrollInfos.get(1).setContent(singName);
                jsonEntry.setSong(singName);
                break;
            case 303:
                String singLevel = data.getStringExtra("data");
                int pos = data.getIntExtra("pos",0);
                btnSingLevel.setContent(singLevel);
                enrollInfos.get(2).setContent(singLevel);
                // The level id is the zero-based list position plus one, so pos 0 gives id 1 and
                // pos 3 gives id 4. A missing "pos" extra defaults to 0 and therefore to id 1.
                jsonEntry.setSolfeggioLevelId((long) (pos+1));
                break;
        }

        // This runs after every return that has an Intent, even one with an unknown code, so a
        // form that is already complete is sent to listener again.
        if (checkAllFilled()) {
            String json = new Gson().toJson(jsonEntry);
            listener.onEnrollList(json,enrollInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry selectTimeEventEntry) {
        // TkMusicSYFragment and ZsbQyFragment subscribe to the same event type, so the major id
        // and the type both have to match before this form takes the time.
        if (selectTimeEventEntry.getMajorId() == 11 && selectTimeEventEntry.getType().equals("统考")) {
            btnExamTime.setContent(selectTimeEventEntry.getTime());
            enrollInfos.get(3).setTitle("考试时间");
            enrollInfos.get(3).setContent(selectTimeEventEntry.getTime());
            // The exam id is converted with Long.valueOf before it is stored in jsonEntry.
            jsonEntry.setExamId(Long.valueOf(selectTimeEventEntry.getExam_id()));
            if (checkAllFilled()) {
                String json = new Gson().toJson(jsonEntry);
                listener.onEnrollList(json,enrollInfos);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view references are dropped here. If onCreateView runs again, setupItems clears
        // the rows and the views start blank, but jsonEntry keeps its earlier answers.
        binder.unbind();
    }
}
