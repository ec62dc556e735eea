/*
 * Form fragment for one major under the 对口 type, with five fields: major, song, piano
 * accompaniment, exam time and exam point. It builds enrollInfos from the titles array. The song
 * and accompaniment come from activity results (codes 301 and 302) and the time from a
 * SelectTimeEventEntry event; each choice updates the button, the list entry and the DkJsonEntry.
 * It does not use submit: it serializes jsonEntry and reports to the host itself, and only once
 * every entry is filled.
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

public class DKSYFragment extends BaseDkFragment {

    @BindView(R.id.btn_singName)
    ExamCommonView btnSingName;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    @BindView(R.id.btn_banZou)
    ExamCommonView btnBanZou;

    Unbinder unbinder;

    /**
     * Array order fixes the list indexes used below: 0 major, 1 song, 2 accompaniment, 3 time, 4
     * point.
     */
    private String[] titles = new String[]{"专业主科", "演唱曲目", "钢琴伴奏", "考试时间", "考点"};

    public static DKSYFragment newInstance(TKEntry.MajorInfosBean data) {
        DKSYFragment dksyFragment = new DKSYFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", data);
        dksyFragment.setArguments(args);
        return dksyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dksy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow the bind because it writes btnAddress. Rerunning it on view recreation
        // clears the song, accompaniment and time in the list, while jsonEntry keeps them.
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
        btnAddress.setContent(majorInfo.getPointName());
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(4).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_examTime, R.id.btn_singName, R.id.btn_banZou})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_banZou://钢琴伴奏
                intent = new Intent(getContext(), BanZouActivity.class);
                // The 302 passed here matches the resultCode branch for the accompaniment in
                // onActivityResult.
                intent.putExtra("code", 302);
                startActivityForResultWithAnim(intent, 302, animalRight);
                break;
            case R.id.btn_singName://演唱曲目
                intent = new Intent(getContext(), DanceNameActivity.class);
                intent.putExtra("data", btnSingName.getText());
                intent.putExtra("title", titles[1]);
                intent.putExtra("code", 301);
                startActivityForResultWithAnim(intent, 301, animalRight);

                break;
            case R.id.btn_examTime://考试时间
                intent = new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type", "对口");
                intent.putExtra("data", "" + majorInfo.getMajorId());
                // The time does not come back as an activity result; onMessageEvent picks it up
                // from the EventBus.
                startActivityWithAnim(intent, animalRight);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing and sends nothing.
        if (data == null) return;
        String content = data.getStringExtra("data");
        // Branches on resultCode: 301 carries the song and 302 the accompaniment choice; any other
        // code only reruns the filled check below.
        if (resultCode == 301) {
            btnSingName.setContent(content);
            enrollInfos.get(1).setContent(content);

            jsonEntry.setSong(content);
        } else if (resultCode == 302) {
            btnBanZou.setContent(content);
            enrollInfos.get(2).setContent(content);
            // Example: "需要" maps to 1 and any other text to 2; a null content throws here, because
            // equals is called on it.
            jsonEntry.setPianoNeed(content.equals("需要")?1:2);
        }
        // While a field is still null, the host is sent nothing rather than onEmpty, and the
        // accompaniment entry keeps its place at index 2.
        if (checkAllFilled()) {
            Gson gson = new Gson();
            String json = gson.toJson(jsonEntry);
            listener.onEnrollList(json, enrollInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {

        // Only events for this major and the 对口 type are applied; all others are ignored.
        if (event.getMajorId() == majorInfo.getMajorId()) {
            if (event.getType().equals("对口")) {
                btnExamTime.setContent(event.getTime());
                enrollInfos.get(3).setContent(event.getTime());

                // The exam id goes only into the JSON; the list holds the displayed time text.
                jsonEntry.setExamId(Long.valueOf(event.getExam_id()));

                // Uses the same check as onActivityResult, so the host gets the JSON whichever of
                // the three choices is made last.
                if (checkAllFilled()) {
                    Gson gson = new Gson();
                    String json = gson.toJson(jsonEntry);
                    listener.onEnrollList(json, enrollInfos);
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the four bound button fields are not usable until the view is created
        // again.
        unbinder.unbind();
    }

}
