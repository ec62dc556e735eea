/*
 * Shows one sport major's enrollment choices: special category, exam address and a button that
 * opens SportSelectDateActivity to pick a time. The chosen time comes back as a
 * SelectTimeEventEntry on EventBus. A matching event updates the button, rebuilds a four-row
 * summary and sets the exam id on tkJson. The summary and tkJson as Gson JSON then go to the host
 * through EnrollListCallback. onAttach must find a host implementing that callback. onViewCreated
 * must read the arguments and seed tkJson with the major id before any event arrives.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Context;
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
import com.melretia.artsigntk.entry.TkJsonEntry;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.EnrollListCallback;
import com.melretia.artsigntk.ui.activity.SportSelectDateActivity;
import com.melretia.artsigntk.ui.view.ExamCommonView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.btn_class)
    ExamCommonView btnClass;
    @BindView(R.id.btn_examTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.view_address)
    ExamCommonView viewAddress;

    /**
     * Fixed value sent as "data" to SportSelectDateActivity; it is not read from the major bean.
     */
    private String majorIdText = "14";
    /**
     * Read from the "DATA" argument in onViewCreated; supplies the address, category, major name
     * and major id.
     */
    protected TKEntry.MajorInfosBean major; //传过来的bean
    /**
     * Replaced with a new list on every matching event, so a list already given to the listener is
     * not changed afterwards.
     */
    protected List<EnrollInfoEntry> enrollInfos;
    /**
     * Gets its major id in onViewCreated and its exam id on each matching event; Gson serializes
     * it to build the JSON for the listener.
     */
    protected TkJsonEntry tkJson;
    /**
     * Set in onAttach and cleared in onDetach; valid only while the fragment is attached.
     */
    protected EnrollListCallback listener;
    /**
     * Read from the "data" argument and used both as the "type" extra and to filter incoming time
     * events.
     */
    private String examType;

    public SportsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SportsFragment.
     */
    public static SportsFragment newInstance(TKEntry.MajorInfosBean model, String examType) {
        // "DATA" and "data" are separate keys: the bean goes under the first, the exam type under
        // the second.
        SportsFragment fragment = new SportsFragment();
        // Example: newInstance(bean, "1") stores bean under "DATA" and "1" under "data", which
        // onViewCreated reads back.
        Bundle args = new Bundle();
        args.putSerializable("DATA", model);
        args.putString("data",examType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            examType = getArguments().getString("data");
            major = (TKEntry.MajorInfosBean) getArguments().getSerializable("DATA");
        }

        // Both fields come straight from the bean; only the exam time is filled in later from an
        // event.
        viewAddress.setContent(major.getPointName());
        btnClass.setContent(major.getSpecialCatagory());

        enrollInfos = new ArrayList<>();
        tkJson = new TkJsonEntry();
        // Widened to long for tkJson; the exam id is added later in onMessageEvent.
        tkJson.setMajorId((long)major.getMajorId());
    }


    @OnClick({R.id.btn_examTime})
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), SportSelectDateActivity.class);
        // The selected time comes back as a SelectTimeEventEntry on EventBus, not as an activity
        // result.
        intent.putExtra("data", majorIdText);
        intent.putExtra("type", examType);
        startActivityWithAnim(intent, animalRight);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTimeEventEntry event) {
        // Every registered instance receives every event; only the one whose major id and exam type
        // both match reacts.
        if(event.getMajorId() == major.getMajorId() && event.getType().equals(examType)){  //选择的当前专业
            btnExamTime.setContent(event.getTime()); //显示选择的时间
            buildEnrollInfos(event);
            // Set on each matching event, so a later time choice overwrites the exam id from an
            // earlier one.
            tkJson.setExamId(Long.valueOf(event.getExam_id()));
            String json = new Gson().toJson(tkJson);
            // Sends the JSON and the summary rows to the host each time a matching time is chosen.
            listener.onEnrollList(json, enrollInfos);
        }
    }


    private void buildEnrollInfos(SelectTimeEventEntry event){
        enrollInfos = new ArrayList<>();
        // This local named major shadows the field, so the bean's values are read through
        // this.major.
        EnrollInfoEntry major = new EnrollInfoEntry();
        // Four Type_List rows in fixed order: major name, special category, exam time, exam point.
        major.setItemType(EnrollInfoEntry.Type_List);
        major.setTitle("报考专业");
        major.setContent(this.major.getMajorName());
        enrollInfos.add(major);

        EnrollInfoEntry majorClass = new EnrollInfoEntry();
        majorClass.setItemType(EnrollInfoEntry.Type_List);
        majorClass.setTitle("专项种类");
        majorClass.setContent(this.major.getSpecialCatagory());
        enrollInfos.add(majorClass);

        EnrollInfoEntry examTime = new EnrollInfoEntry();
        examTime.setItemType(EnrollInfoEntry.Type_List);
        examTime.setTitle("考试时间");
        examTime.setContent(event.getTime());
        enrollInfos.add(examTime);

        EnrollInfoEntry address = new EnrollInfoEntry();
        address.setItemType(EnrollInfoEntry.Type_List);
        address.setTitle("考点");
        address.setContent(this.major.getPointName());
        enrollInfos.add(address);
    }
    

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is tied to attachment, not to the view, and is undone in onDetach.
        EventBus.getDefault().register(this);
        // The host context must implement EnrollListCallback; any other context makes attach fail
        // with a RuntimeException.
        if (context instanceof EnrollListCallback) {
            listener = (EnrollListCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared together with the unregistration, so no event reaches a detached
        // fragment.
        listener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
