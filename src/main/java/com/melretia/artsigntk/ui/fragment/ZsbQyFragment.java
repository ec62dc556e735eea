/*
 * Builds a shorter enrollment form with four titled rows: the major subject, the piece to perform,
 * the exam time and the exam site. The piece picker answers through onActivityResult, and the exam
 * time arrives as a SelectTimeEventEntry on the EventBus main thread, filtered by this fragment's
 * own major id and the "专升本" type. Each answer updates its ExamCommonView, its enrollInfos row and
 * jsonEntry, and then calls submit from BaseZsbFragment.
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

public class ZsbQyFragment extends BaseZsbFragment {

    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    /**
     * Holds the bindings from onCreateView so that onDestroyView can release them.
     */
    Unbinder binder;

    /**
     * Indices are hard-coded below: 1 for the piece, 2 for the time and 3 for the site.
     */
    private String titles[] = {"专业主科", "演奏曲目", "考试时间", "考点"};

    /**
     * Stores the major under the "DATA" argument key, which requires MajorInfosBean to be
     * Serializable.
     */
    public static ZsbQyFragment newInstance(TKEntry.MajorInfosBean majorInfo) {
        ZsbQyFragment fragment = new ZsbQyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", majorInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zsb_qy, container, false);
        binder = ButterKnife.bind(this, view);
        setupItems();
        return view;
    }

    private void setupItems() {
        // Clearing first keeps the list at four rows when the view is recreated.
        enrollInfos.clear();
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry enrollInfo = new EnrollInfoEntry();
            enrollInfo.setItemType(EnrollInfoEntry.Type_List);
            enrollInfo.setTitle(titles[i]);
            enrollInfos.add(enrollInfo);
        }
        // btnAddress must already be bound here, so setupItems has to run after ButterKnife.bind.
        btnAddress.setContent(majorInfo.getPointName());
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(3).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_singName, R.id.btn_examTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_singName:
                Intent singNameIntent = new Intent(getContext(), DanceNameActivity.class);
                singNameIntent.putExtra("data", btnSingName.getText());
                // 301 is both the code extra and the request code, and it is the only case
                // onActivityResult handles.
                singNameIntent.putExtra("code", 301);
                singNameIntent.putExtra("title", titles[1]);
                startActivityForResultWithAnim(singNameIntent, 301, animalRight);
                break;
            case R.id.btn_examTime:
                Intent intent = new Intent(getContext(), SelectDateActivity.class);
                // "专升本" and the major id must match the filter in onMessageEvent.
                intent.putExtra("type", "专升本");
                // The major id is sent as a string and comes back in the event as a number that is
                // compared with the same id.
                intent.putExtra("data", majorInfo.getMajorId() + "");
                startActivityWithAnim(intent, animalRight);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent changes nothing and does not call submit.
        if (null == data) {
            return;
        }

        // The "data" extra is read before the switch, so it is read even when the code matches no
        // case.
        String dataStr = data.getStringExtra("data");
        switch (resultCode) {
            case 301:
                btnSingName.setContent(dataStr);
                enrollInfos.get(1).setContent(dataStr);
                jsonEntry.setSong(dataStr);
                break;
        }
        // submit runs after every return that has an Intent, whether or not a row changed.
        submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry selectTimeEventEntry) {
        // The filter uses this fragment's own major id rather than a fixed one, so several of
        // these fragments for different majors can each accept only their own time.
        if (selectTimeEventEntry.getMajorId() == majorInfo.getMajorId() && selectTimeEventEntry.getType().equals("专升本")) {
            btnExamTime.setContent(selectTimeEventEntry.getTime());
            enrollInfos.get(2).setContent(selectTimeEventEntry.getTime());
            // The exam id is converted with Long.valueOf before it is stored in jsonEntry.
            jsonEntry.setExamId(Long.valueOf(selectTimeEventEntry.getExam_id()));
            submit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released. A recreated view starts with blank rows from setupItems,
        // while jsonEntry keeps its earlier answers.
        binder.unbind();
    }
}
