/*
 * Builds the enrollment form for a unified-exam singing major as eight titled EnrollInfoEntry
 * rows. The song, original key, sung key, sight-singing level and piano accompaniment each open a
 * picker activity with a code from 301 to 305, and onActivityResult matches that code to choose
 * which view, which row and which jsonEntry field to update. The exam time comes back instead as a
 * SelectTimeEventEntry on the EventBus main thread. Whenever checkAllFilled passes after an
 * update, jsonEntry is serialized with Gson and passed to listener along with the rows. setupItems
 * depends on ButterKnife.bind having run, because it writes to btnAddress.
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
import com.melretia.artsigntk.ui.activity.BanZouActivity;
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.activity.SingLevalActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkMusicSYFragment extends BaseTkFragment {

    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_yuanDiao)
    ExamCommonView btnYuanDiao;
    @BindView(R.id.btn_singDiao)
    ExamCommonView btnSingDiao;
    @BindView(R.id.btn_singLevel)
    ExamCommonView btnSingLevel;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    @BindView(R.id.btn_banZou)
    ExamCommonView btnBanZou;
    /**
     * Holds the bindings from onCreateView so that onDestroyView can release them.
     */
    Unbinder binder;

    /**
     * Row indices are hard-coded elsewhere: 1 song, 2 original key, 3 sung key, 4 level, 5 piano,
     * 6 time and 7 site. Inserting a title shifts every one of them.
     */
    private String titles[] = {"报考专业", "演唱曲目", "曲目原调", "考生演唱调", "视唱等级", "钢琴伴奏", "考试时间", "考点"};

    /**
     * Stores the major under the "DATA" argument key, which requires MajorInfosBean to be
     * Serializable.
     */
    public static TkMusicSYFragment newInstance(TKEntry.MajorInfosBean majorInfo) {
        TkMusicSYFragment fragment = new TkMusicSYFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", majorInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tk_music_sy, container, false);
        binder = ButterKnife.bind(this, view);
        //这里填入基础报名数据
        setupItems();
        return view;
    }

    private void setupItems() {
        // Clearing first keeps the list at eight rows when the view is recreated.
        enrollInfos.clear();
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry enrollInfo = new EnrollInfoEntry();
            enrollInfo.setItemType(EnrollInfoEntry.Type_List);
            enrollInfo.setTitle(titles[i]);
            enrollInfos.add(enrollInfo);
        }
        // Only rows 0 and 7 are filled from the major. The others stay empty until a picker or the
        // time event fills them.
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(7).setContent(majorInfo.getPointName());
        btnAddress.setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_singName, R.id.btn_singLevel, R.id.btn_examTime, R.id.btn_singDiao, R.id.btn_banZou, R.id.btn_yuanDiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_singName:
                Intent singNameIntent = new Intent(getContext(), DanceNameActivity.class);
                singNameIntent.putExtra("data", btnSingName.getText());
                singNameIntent.putExtra("code", 301);
                singNameIntent.putExtra("title", titles[1]);
                // The text picker is shared with the two key rows, and codes 301, 302 and 303 are
                // what tell their answers apart in onActivityResult.
                startActivityForResultWithAnim(singNameIntent, 301, animalRight);
                break;
            case R.id.btn_yuanDiao:
                Intent yuanDiaoIntent = new Intent(getContext(), DanceNameActivity.class);
                yuanDiaoIntent.putExtra("data", btnYuanDiao.getText());
                yuanDiaoIntent.putExtra("code", 302);
                yuanDiaoIntent.putExtra("title", titles[2]);
                startActivityForResultWithAnim(yuanDiaoIntent, 302, animalRight);
                break;
            case R.id.btn_singDiao:
                Intent singDiaoIntent = new Intent(getContext(), DanceNameActivity.class);
                singDiaoIntent.putExtra("data", btnSingDiao.getText());
                // In this form 303 means the sung key, while in TkMusicQYFragment it means the
                // level, so the two switches cannot share code.
                singDiaoIntent.putExtra("code", 303);
                singDiaoIntent.putExtra("title", titles[3]);
                startActivityForResultWithAnim(singDiaoIntent, 303, animalRight);
                break;
            case R.id.btn_singLevel:
                Intent levelIntent = new Intent(getContext(), SingLevalActivity.class);
                // The level picker is sent only the code, with no current text or title.
                levelIntent.putExtra("code", 304);
                startActivityForResultWithAnim(levelIntent, 304, animalRight);
                break;
            case R.id.btn_examTime:
                Intent intent = new Intent(getContext(), SelectDateActivity.class);
                // "12" and "统考" must match the check in onMessageEvent.
                intent.putExtra("data", "12");
                intent.putExtra("type", "统考");
                // The activity is started without a result, so the time is applied only in
                // onMessageEvent.
                startActivityWithAnim(intent, animalRight);
                break;
            case R.id.btn_banZou:
                Intent banZouIntent = new Intent(getContext(), BanZouActivity.class);
                // 305 routes the accompaniment answer into row 5 and into the piano field of
                // jsonEntry.
                banZouIntent.putExtra("code", 305);
                startActivityForResultWithAnim(banZouIntent, 305, animalRight);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent changes nothing and skips the completeness check.
        if (null == data) {
            return;
        }

        // The cases match the codes the pickers were launched with. Their order here has no effect
        // because every case ends in break.
        switch (resultCode) {
            case 302:
                String diao = data.getStringExtra("data");
                btnYuanDiao.setContent(diao);
                enrollInfos.get(2).setContent(diao);
                jsonEntry.setOriginalTone(diao);
                break;
            case 301:
                String singName = data.getStringExtra("data");
                btnSingName.setContent(singName);
                enrollInfos.get(1).setContent(singName);
                jsonEntry.setSong(singName);
                break;
            case 303:
                String singDiao = data.getStringExtra("data");
                btnSingDiao.setContent(singDiao);
                enrollInfos.get(3).setContent(singDiao);
                jsonEntry.setStudentTone(singDiao);
                break;
            case 304:
                String singLevel = data.getStringExtra("data");
                int pos = data.getIntExtra("pos",0);
                btnSingLevel.setContent(singLevel);
                enrollInfos.get(4).setContent(singLevel);
                // The level id is the position plus one, so pos 0 gives id 1 and pos 2 gives id 3.
                // A missing "pos" extra falls back to 0 and therefore to id 1.
                jsonEntry.setSolfeggioLevelId((long) (pos+1));
                break;
            case 305:
                String isBanZou = data.getStringExtra("data");
                btnBanZou.setContent(isBanZou);
                enrollInfos.get(5).setContent(isBanZou);
                // "需要" is stored as 1 and any other string as 2, so for example an answer of "不需要"
                // gives 2.
                jsonEntry.setPianoNeed(isBanZou.equals("需要")?1:2);
                break;
        }
        // This runs after every return that has an Intent, including an unknown code, so a form
        // that is already complete is sent to listener again.
        if (checkAllFilled()) {
            String json = new Gson().toJson(jsonEntry);
            listener.onEnrollList(json,enrollInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry selectTimeEventEntry) {
        // Major 12 with type "统考" picks out this form's events from those that TkMusicQYFragment
        // (major 11) and ZsbQyFragment also receive.
        if (selectTimeEventEntry.getMajorId() == 12 && selectTimeEventEntry.getType().equals("统考")) {
            btnExamTime.setContent(selectTimeEventEntry.getTime());
            // Unlike the QY form, this leaves the row title as setupItems set it and changes only
            // the content.
            enrollInfos.get(6).setContent(selectTimeEventEntry.getTime());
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
        // Only the views are released. A recreated view gets blank rows from setupItems, while
        // jsonEntry keeps its earlier answers.
        binder.unbind();
    }
}
