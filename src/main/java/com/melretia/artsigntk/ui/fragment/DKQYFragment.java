/*
 * Form fragment for one major under the 对口 type, with four fields: major, piece, exam time and
 * exam point. newInstance stores the major under "DATA". onCreateView binds the views and builds
 * one enrollInfos entry per title, prefilling the major and the point. The piece comes back from
 * DanceNameActivity through onActivityResult, and the time arrives as a SelectTimeEventEntry on
 * the EventBus. After each one, submit reports to the host, which gets onEmpty until both are set.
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

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.SelectTimeEventEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DKQYFragment extends BaseDkFragment {
    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;

    Unbinder unbinder;
    /**
     * Array order fixes the list indexes used below: 0 major, 1 piece, 2 time, 3 point. Because
     * the last title is 考点, the 钢琴伴奏 reordering in submit never applies here.
     */
    private String[] titles = new String[]{"专业主科", "演奏曲目", "考试时间", "考点"};

    public static DKQYFragment newInstance(TKEntry.MajorInfosBean data) {
        DKQYFragment dkqyFragment = new DKQYFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", data);
        dkqyFragment.setArguments(args);

        return dkqyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dkqy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow the bind because it writes btnAddress. It runs on every view creation, so
        // the list is rebuilt with the piece and time cleared, while jsonEntry keeps its earlier
        // values.
        initEnrollInfos();
        return rootView;
    }

    private void initEnrollInfos() {
        enrollInfos.clear();
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry entry = new EnrollInfoEntry();
            entry.setItemType(EnrollInfoEntry.Type_List);
            entry.setTitle(titles[i]);
            enrollInfos.add(entry);
        }
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(3).setContent(majorInfo.getPointName());//考点
        btnAddress.setContent(majorInfo.getPointName());//地址
    }


    @OnClick({R.id.btn_examTime, R.id.btn_singName})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_singName://演奏曲目
                intent = new Intent(getContext(), DanceNameActivity.class);
                intent.putExtra("title", titles[1]);
                // The same 301 goes out as the "code" extra and as the request code, but
                // onActivityResult checks resultCode, not requestCode, for 301.
                intent.putExtra("code", 301);
                intent.putExtra("data", btnSingName.getText());
                startActivityForResultWithAnim(intent, 301, animalRight);
                break;
            case R.id.btn_examTime://考试时间
                intent = new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type", "对口");
                intent.putExtra("data", "" + majorInfo.getMajorId());
                // No result is awaited; onMessageEvent takes the chosen time from the EventBus
                // instead.
                startActivityWithAnim(intent, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns early and never reaches submit.
        if (data == null) return;
        String content = data.getStringExtra("data");
        if (resultCode == 301) {
            btnSingName.setContent(content);
            enrollInfos.get(1).setContent(content);

            jsonEntry.setSong(content);
        }

        // Runs for any result with data, including codes other than 301; while the piece or the
        // time is still null, the host gets onEmpty.
        submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {

        // Events for other majors or other types are ignored, so one event reaches only the
        // matching fragment's fields.
        if (event.getMajorId() == majorInfo.getMajorId()) {
            if (event.getType().equals("对口")) {
                btnExamTime.setContent(event.getTime());
                enrollInfos.get(2).setContent(event.getTime());
                // The time shown and the exam id sent in the JSON are set together from the same
                // event.
                jsonEntry.setExamId(Long.valueOf(event.getExam_id()));
                submit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound button fields are null until the view is created again.
        unbinder.unbind();
    }

}
