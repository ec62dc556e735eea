/*
 * Collects one major's dance enrollment choices as a five-row list and a JSON entry. onCreateView
 * inflates and binds the layout, then rebuilds the rows with the major name and exam point filled
 * in. Clicks open pickers for the dance piece, the genre and the exam time. Piece and genre come
 * back through onActivityResult and the exam time through an EventBus event; each handled return
 * updates the button, its row and jsonEntry before calling submit. onDestroyView releases the
 * bindings made in onCreateView.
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
import com.melretia.artsigntk.ui.activity.WDTiCaiActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZsbWdFragment extends BaseZsbFragment {

    @BindView(R.id.btn_quMu)
    ExamCommonView btnQuMu;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    @BindView(R.id.btn_tiCai)
    ExamCommonView btnTiCai;

    /**
     * Row order matters: rows 1, 2 and 3 are written by position when piece, genre and time are
     * chosen, and rows 0 and 4 are filled from majorInfo.
     */
    private String[] titles = new String[]{
            "专业主科",
            "舞蹈曲目",
            "舞蹈体裁",
            "考试时间",
            "考点"
    };
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zsb_wd, container, false);
        // Binding has to come first because populateList writes to btnAddress.
        unbinder = ButterKnife.bind(this, view);
        populateList();
        return view;
    }

    private void populateList() {
        // Clearing avoids appending a second set of five rows if the view is recreated.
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


    @OnClick({R.id.btn_quMu, R.id.btn_examTime, R.id.btn_tiCai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quMu:
                Intent intent = new Intent(getContext(), DanceNameActivity.class);
                intent.putExtra("data", btnQuMu.getText());
                intent.putExtra("code", 301);
                // titles[1] is passed as the picker's heading, and code 301 pairs with the
                // resultCode 301 branch below.
                intent.putExtra("title", titles[1]);

                startActivityForResultWithAnim(intent, 301, animalRight);
                break;
            case R.id.btn_tiCai:
                intent = new Intent(getContext(), WDTiCaiActivity.class);
                // Code 302 matches the genre branch of onActivityResult.
                intent.putExtra("code", 302);
                intent.putExtra("type", "对口");
                startActivityForResultWithAnim(intent, 302, animalRight);
                break;
            case R.id.btn_examTime:
                intent = new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type", "专升本");
                intent.putExtra("data", majorInfo.getMajorId() + "");
                // The time comes back through onMessageEvent as a SelectTimeEventEntry, not through
                // onActivityResult.
                startActivityWithAnim(intent, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        String content = data.getStringExtra("data");
        // Results are told apart by resultCode, not by requestCode.
        if (resultCode == 301) {
            btnQuMu.setContent(content);
            enrollInfos.get(1).setContent(content);
            jsonEntry.setSong(content);
        } else if (resultCode == 302) {
            // This reads the same extra as content; it holds the genre label shown on the button.
            String tiCai = data.getStringExtra("data");
            // genre ids are 1-based, list positions 0-based
            int genreId = data.getIntExtra("pos", 0) + 1;
            btnTiCai.setContent(tiCai);
            enrollInfos.get(2).setContent(tiCai);
            // A result carrying pos 2 is stored as genre id 3; a result with no pos extra falls
            // back to 0 and is stored as 1.
            jsonEntry.setDanceGenreId((long) genreId);
        }
        // submit runs after every non-null result, including one whose resultCode matches neither
        // branch.
        submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry entry) {
        // Only events for this major and this enrollment type are applied, so other open forms
        // ignore them.
        if (entry.getMajorId() == majorInfo.getMajorId() && entry.getType().equals("专升本")) {
            btnExamTime.setContent(entry.getTime());
            enrollInfos.get(3).setContent(entry.getTime());
            jsonEntry.setExamId(Long.valueOf(entry.getExam_id()));
            submit();
        }
    }

    /**
     * The major goes into the arguments under the "DATA" key, which Android restores when the
     * fragment is recreated.
     */
    public static ZsbWdFragment newInstance(TKEntry.MajorInfosBean majorInfo) {

        Bundle args = new Bundle();
        args.putSerializable("DATA", majorInfo);
        ZsbWdFragment fragment = new ZsbWdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
