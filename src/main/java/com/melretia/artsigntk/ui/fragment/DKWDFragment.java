/*
 * Runs one 对口 enrollment form for a major with five rows. Each value is shown on an ExamCommonView
 * button and mirrored by fixed index in enrollInfos: 0 major, 1 song, 2 genre, 3 exam time, 4 exam
 * point. Clicking a row opens a picker activity. Genre and song come back through
 * onActivityResult, while the exam time arrives as a SelectTimeEventEntry on the event bus. Each
 * accepted value goes to its button, its enrollInfos row and jsonEntry, and then submit() is
 * called. initList must run before any handler, because the handlers index into enrollInfos.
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
import com.melretia.artsigntk.ui.activity.BanZouActivity;
import com.melretia.artsigntk.ui.activity.DanceNameActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.activity.WDTiCaiActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DKWDFragment extends BaseDkFragment {
    @BindView(R.id.btn_tiCai)
    ExamCommonView btnTiCai;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btn_address)
    ExamCommonView btnAddress;
    @BindView(R.id.btn_quMu)
    ExamCommonView btnQuMu;
    /**
     * Titles of the enrollInfos rows in order; the hard-coded indexes 0 to 4 in the handlers
     * depend on this order, and labels[1] is also sent as the song picker's title.
     */
    private String[] labels={"专业主科","舞蹈曲目","舞蹈体裁","考试时间","考点"};
    Unbinder unbinder;
    /**
     * The major is passed only through the arguments Bundle, as a Serializable under "DATA";
     * Android restores fragment arguments when it recreates the fragment.
     */
    public static DKWDFragment newInstance(TKEntry.MajorInfosBean bean){
        DKWDFragment fragment=new DKWDFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("DATA",bean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_dkwd,container,false);
        // Binding has to come before initList, which writes to btnAddress; the Unbinder is kept
        // for onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        initList();
        return view;
    }
    /**
     * enrollInfos is emptied first (a recreated view runs this again), so the index lookups
     * after the loop see only these rows.
     */
    private void initList(){
        enrollInfos.clear();
        for (int i = 0; i <labels.length ; i++) {
            EnrollInfoEntry  entry=new EnrollInfoEntry();
            entry.setItemType(EnrollInfoEntry.Type_List);
            entry.setTitle(labels[i]);
            enrollInfos.add(entry);
        }
        btnAddress.setContent(majorInfo.getPointName());
        enrollInfos.get(0).setContent(majorInfo.getMajorName());
        enrollInfos.get(4).setContent(majorInfo.getPointName());
    }

    @OnClick({R.id.btn_tiCai, R.id.btn_examTime, R.id.btn_quMu})
    public void onViewClicked(View view) {
        Intent intent;
        // Genre uses 301 and song uses 302, each sent as both the request code and the "code"
        // extra; the exam-time picker is started without a result and answers on the event bus.
        switch (view.getId()) {
            case R.id.btn_tiCai:
                intent =new Intent(getContext(), WDTiCaiActivity.class);
                // onActivityResult tests resultCode against 301, so the picker must finish with
                // 301 as its result code for the genre to be taken.
                intent.putExtra("code",301);
                intent.putExtra("type","对口");
                startActivityForResultWithAnim(intent,301,animalRight);
                break;
            case R.id.btn_quMu:
                intent=new Intent(getContext(), DanceNameActivity.class);
                intent.putExtra("data",btnQuMu.getText());
                intent.putExtra("code",302);
                intent.putExtra("title",labels[1]);
                startActivityForResultWithAnim(intent,302,animalRight);
                break;
            case R.id.btn_examTime:
                intent=new Intent(getContext(), SelectDateActivity.class);
                intent.putExtra("type","对口");
                // The major id is sent as a string; onMessageEvent later compares the event's
                // majorId with the same majorInfo id.
                intent.putExtra("data",majorInfo.getMajorId()+"");
                startActivityWithAnim(intent,animalRight);
                break;
            case R.id.btn_banZou:
                intent=new Intent(getContext(), BanZouActivity.class);
                intent.putExtra("code",303);
                startActivityForResultWithAnim(intent,303,animalRight);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent stops here, so nothing is updated and submit() is not
        // called.
        if (data == null) return;

        String selectName=data.getStringExtra("data");
        if(resultCode==301){

            // genre ids are the 1-based list positions
            int genreId=data.getIntExtra("pos",0)+1;
            // Example: a returned pos of 2 gives genreId 3; when there is no "pos" extra, the
            // default 0 gives 1.
            btnTiCai.setContent(selectName);
            enrollInfos.get(2).setContent(selectName);
            jsonEntry.setDanceGenreId((long) genreId);
        }else if(resultCode==302){

            selectName=data.getStringExtra("data");
            btnQuMu.setContent(selectName);
            enrollInfos.get(1).setContent(selectName);
            jsonEntry.setSong(selectName);

        }
        // submit() runs for any result that has an Intent, including result codes that match
        // neither branch.
        submit();
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry timeEntry) {
        // only take time selections made for this major's 对口 exam
        if(timeEntry.getMajorId()==majorInfo.getMajorId()&&timeEntry.getType().equals("对口")){
            btnExamTime.setContent(timeEntry.getTime());
            enrollInfos.get(3).setContent(timeEntry.getTime());
            // The chosen exam id is stored in jsonEntry as a Long, next to the genre and song set
            // in onActivityResult.
            jsonEntry.setExamId(Long.valueOf(timeEntry.getExam_id()));
            submit();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings belong to one view; onCreateView binds again for a new view, and unbinding the
        // same Unbinder twice throws.
        unbinder.unbind();
    }
}
