/*
 * Collects one major's enrollment choices as a five-row list and a JSON entry. onCreateView
 * inflates and binds the layout, then rebuilds the rows with the major name and exam point already
 * filled in, and button clicks open picker activities. Song and piano choices come back through
 * onActivityResult and the exam time through an EventBus event. Each return updates the button,
 * the matching row and jsonEntry, then passes the JSON and the rows to listener once
 * checkAllFilled is true. onDestroyView releases the bindings made in onCreateView.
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
import com.melretia.artsigntk.ui.activity.BanZouActivity;
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZsbSyFragment extends BaseZsbFragment {

    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_banZou)
    ExamCommonView btnBanZou;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;

    /**
     * Row titles in list order. populateList relies on indexes 0 to 4, and onActivityResult and
     * onMessageEvent write rows 1, 2 and 3 by the same positions.
     */
    private String[] titles = new String[]{
            "专业主科",
            "演唱曲目",
            "钢琴伴奏",
            "考试时间",
            "考点"
    };
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zsb_sy_fragement, container, false);
        // Binding has to come before populateList, which writes to btnAddress.
        unbinder = ButterKnife.bind(this, view);
        populateList();
        return view;
    }

    private void populateList() {
        // Clearing first keeps the list at exactly five rows when the view is created again.
        enrollInfos.clear();
        for (int i = 0; i < titles.length; i++) {
            EnrollInfoEntry entry = new EnrollInfoEntry();
            entry.setItemType(EnrollInfoEntry.Type_List);
            entry.setTitle(titles[i]);
            enrollInfos.add(entry);
        }
        btnAddress.setContent(majorInfo.getPointName());
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(4).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_singName, R.id.btn_banZou, R.id.btn_examTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_singName:
                Intent intent = new Intent(getContext(), DanceNameActivity.class);
                // Request code 301 with title index 1 ties this picker to the song row; its answer
                // is read back by the resultCode 301 branch.
                intent.putExtra("data", btnSingName.getText());
                intent.putExtra("code", 301);
                intent.putExtra("title", titles[1]);
                startActivityForResultWithAnim(intent, 301, animalRight);
                break;
            case R.id.btn_examTime:
                intent = new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type", "专升本");
                intent.putExtra("data", majorInfo.getMajorId() + "");
                // No request code is used here. The chosen time comes back as a
                // SelectTimeEventEntry handled by onMessageEvent.
                startActivityWithAnim(intent, animalRight);
                break;
            case R.id.btn_banZou:
                intent = new Intent(getContext(), BanZouActivity.class);
                intent.putExtra("code", 302);
                startActivityForResultWithAnim(intent, 302, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        String content = data.getStringExtra("data");
        // The branch is chosen by resultCode, so a picker must return 301 or 302 as its result
        // code for its value to be stored.
        if (resultCode == 301) {
            btnSingName.setContent(content);
            enrollInfos.get(1).setContent(content);
            jsonEntry.setSong(content);
        } else if (resultCode == 302) {

            btnBanZou.setContent(content);
            enrollInfos.get(2).setContent(content);
            // Piano need is stored as 1 when the returned label equals the literal here, and as 2
            // for any other label.
            jsonEntry.setPianoNeed(content.equals("需要") ? 1 : 2);
        }
        if (checkAllFilled()) {
            listener.onEnrollList(new Gson().toJson(jsonEntry), enrollInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry entry) {
        // Both checks keep events meant for other majors or other enrollment types away from this
        // form.
        if (entry.getMajorId() == majorInfo.getMajorId() && entry.getType().equals("专升本")) {
            btnExamTime.setContent(entry.getTime());
            enrollInfos.get(3).setContent(entry.getTime());
            jsonEntry.setExamId(Long.valueOf(entry.getExam_id()));
            if (checkAllFilled())
                listener.onEnrollList(new Gson().toJson(jsonEntry), enrollInfos);
        }
    }

    /**
     * The major goes into the arguments under the "DATA" key, and Android restores arguments when
     * the fragment is recreated.
     */
    public static ZsbSyFragment newInstance(TKEntry.MajorInfosBean majorInfo) {

        Bundle args = new Bundle();
        args.putSerializable("DATA", majorInfo);
        ZsbSyFragment fragment = new ZsbSyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
