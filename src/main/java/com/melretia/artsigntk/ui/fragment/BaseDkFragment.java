/*
 * Shared base for fragments that collect one major's enrollment fields into a list and a
 * DkJsonEntry. onCreate reads the major from the "DATA" argument, starts an empty enrollInfos list
 * and seeds the JSON entry with the major id. onAttach ties the fragment to its host and to the
 * default EventBus, and onDetach undoes both. Subclasses fill the list and the JSON entry, then
 * call submit, which reports to the host either the JSON and the list, or an empty state.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.melretia.artsigntk.entry.DkJsonEntry;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.EnrollListCallback;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseDkFragment extends BaseFragment {
    protected EnrollListCallback listener;
    protected List<EnrollInfoEntry> enrollInfos;
    protected TKEntry.MajorInfosBean majorInfo;
    protected DkJsonEntry jsonEntry;
    protected TdzDetailActivity detailActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            majorInfo = (TKEntry.MajorInfosBean) getArguments().getSerializable("DATA");
        }
        enrollInfos = new ArrayList<>();
        jsonEntry=new DkJsonEntry();
        // Needs the "DATA" argument, as newInstance in the subclasses sets it; without it
        // majorInfo is null and this line throws.
        jsonEntry.setMajorId((long) majorInfo.getMajorId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Pairs with the register call in onAttach, so the fragment stops receiving events once
        // detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false at the first entry whose content is still null; an empty list counts as
     * filled.
     */
    protected boolean checkAllFilled(){
        for(EnrollInfoEntry entry:enrollInfos){
            if(entry.getContent()==null) return false;
        }
        return true;
    }

    protected void submit(){
        if(checkAllFilled()){
            // Example: with five entries ending in 钢琴伴奏, the last is removed (size 4) and a copy
            // with the same content is inserted at index 4-2=2, so it ends up third, ahead of the
            // two entries that were at 2 and 3.
            EnrollInfoEntry entry=enrollInfos.get(enrollInfos.size()-1);
            if(entry.getTitle().equals("钢琴伴奏")){
                EnrollInfoEntry pianoEntry=new EnrollInfoEntry();
                pianoEntry.setTitle("钢琴伴奏");
                pianoEntry.setContent(entry.getContent());
                pianoEntry.setItemType(EnrollInfoEntry.Type_List);
                enrollInfos.remove(enrollInfos.size()-1);
                enrollInfos.add(enrollInfos.size()-2,pianoEntry);
            }
            // Only jsonEntry is serialized; reordering the list does not change the JSON.
            Gson gson =new Gson();
            String json = gson.toJson(jsonEntry);
            listener.onEnrollList(json,enrollInfos);
        }else{
            listener.onEmpty();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast runs before the interface check, so a host that is not a TdzDetailActivity
        // fails here with ClassCastException rather than the RuntimeException below.
        detailActivity=(TdzDetailActivity)context;
        EventBus.getDefault().register(this);
        if (context instanceof EnrollListCallback) {
            listener = (EnrollListCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


}
