/*
 * Runs a 对口 enrollment form with four rows: major, song, exam time and exam point. Each value is
 * shown on an ExamCommonView button and kept in enrollInfos at fixed indexes 0 to 3. The song
 * picker answers through onActivityResult, and the exam time arrives as a SelectTimeEventEntry on
 * the event bus. Each accepted value goes to its button, its enrollInfos row and jsonEntry, and
 * then submit() is called. initList must finish before either handler, since both index into
 * enrollInfos.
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

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.SelectTimeEventEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DKXQFragment extends BaseDkFragment {
    @BindView(R.id.btn_quMu)
    ExamCommonView btnQuMu;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    /**
     * This order fixes the indexes: 1 is updated by song results, 2 by time events, and 0 and 3
     * are set once from majorInfo.
     */
    private String[] labels = new String[]{"专业主科", "戏曲曲目", "考试时间", "考点"};
    Unbinder unbinder;

    /**
     * The major travels only in the arguments under "DATA", which Android restores when it
     * recreates the fragment.
     */
    public static DKXQFragment newInstance(TKEntry.MajorInfosBean bean) {
        DKXQFragment fragment = new DKXQFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dkxq, container, false);
        // Bound before initList, because initList writes to btnAddress.
        unbinder = ButterKnife.bind(this, view);
        initList();
        return view;
    }

    /**
     * enrollInfos is emptied first (a recreated view runs this again), so the index lookups
     * after the loop see only these rows.
     */
    private void initList() {
        enrollInfos.clear();
        for (int i = 0; i < labels.length; i++) {
            EnrollInfoEntry entry = new EnrollInfoEntry();
            entry.setItemType(EnrollInfoEntry.Type_List);
            entry.setTitle(labels[i]);
            enrollInfos.add(entry);
        }
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(3).setContent(majorInfo.getPointName());
        btnAddress.setContent(majorInfo.getPointName());
    }


    @OnClick({R.id.btn_quMu, R.id.btn_examTime})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_quMu:
                intent = new Intent(getContext(), DanceNameActivity.class);
                intent.putExtra("data", btnQuMu.getText());
                // In this form 301 is the song picker's code, sent as both the extra and the
                // request code; onActivityResult matches resultCode 301.
                intent.putExtra("code", 301);
                intent.putExtra("title", labels[1]);
                startActivityForResultWithAnim(intent, 301, animalRight);
                break;
            case R.id.btn_examTime:
                intent = new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type", "对口");
                // The time comes back through onMessageEvent rather than onActivityResult, so no
                // request code is used.
                intent.putExtra("data", majorInfo.getMajorId() + "");
                startActivityWithAnim(intent, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent updates nothing and skips submit().
        if (data == null) return;

        // If the extra is absent this is null, and that null is passed on unchanged to the button,
        // the row and jsonEntry.
        String selectName = data.getStringExtra("data");

        if (resultCode == 301) {
            btnQuMu.setContent(selectName);
            enrollInfos.get(1).setContent(selectName);
            jsonEntry.setSong(selectName);
        }
        // submit() runs for every result that has an Intent, even when resultCode is not 301.
        submit();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry timeEntry) {
        // only take time selections made for this major's 对口 exam
        if (timeEntry.getMajorId() == majorInfo.getMajorId() && timeEntry.getType().equals("对口")) {
            btnExamTime.setContent(timeEntry.getTime());
            enrollInfos.get(2).setContent(timeEntry.getTime());
            // The exam id is stored as a Long next to the song in jsonEntry before submit().
            jsonEntry.setExamId(Long.valueOf(timeEntry.getExam_id()));
            submit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends this view's bindings; a new view binds again in onCreateView.
        unbinder.unbind();
    }
}
