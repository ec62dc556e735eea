/*
 * Shared base for fragments that fill one major's enrollment entries and a ZsbJsonEntry. onCreate
 * takes the major from the "DATA" argument and starts a fresh list and a JSON entry carrying the
 * major id. onAttach records the host as both the detail activity and the EnrollListCallback and
 * registers on the default EventBus; onDetach clears the listener and unregisters. submit is the
 * single reporting step, sending either the serialized JSON with the list, or onEmpty.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.entry.ZsbJsonEntry;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.EnrollListCallback;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseZsbFragment extends BaseFragment {
    protected EnrollListCallback listener;
    protected List<EnrollInfoEntry> enrollInfos;
    protected TKEntry.MajorInfosBean majorInfo;
    protected ZsbJsonEntry jsonEntry;
    protected TdzDetailActivity detailActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            majorInfo = (TKEntry.MajorInfosBean) getArguments().getSerializable("DATA");
        }
        enrollInfos = new ArrayList<>();
        jsonEntry=new ZsbJsonEntry();
        // The major id is copied into the JSON entry up front, so every submitted JSON carries it
        // even before any field is chosen.
        jsonEntry.setMajorId((long) majorInfo.getMajorId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Matches the register in onAttach; events posted after detach no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops at the first entry whose content is null; an empty list passes.
     */
    protected boolean checkAllFilled(){
        for(EnrollInfoEntry entry:enrollInfos){
            if(entry.getContent()==null) return false;
        }
        return true;
    }

    protected void submit(){
        if(checkAllFilled()){
            // Only a list whose last entry is titled 钢琴伴奏 is reordered; otherwise the list is sent
            // as built.
            EnrollInfoEntry entry=enrollInfos.get(enrollInfos.size()-1);
            if(entry.getTitle().equals("钢琴伴奏")){
                EnrollInfoEntry pianoEntry=new EnrollInfoEntry();
                pianoEntry.setTitle("钢琴伴奏");
                pianoEntry.setContent(entry.getContent());
                pianoEntry.setItemType(EnrollInfoEntry.Type_List);
                enrollInfos.remove(enrollInfos.size()-1);
                // Indexes are taken after the removal. Example: from six entries, removal leaves
                // five and the new entry goes to index 3, so two of the old entries stay behind
                // it.
                enrollInfos.add(enrollInfos.size()-2,pianoEntry);
            }
            Gson gson =new Gson();
            String json = gson.toJson(jsonEntry);
            // The host receives the same list instance this fragment keeps changing.
            listener.onEnrollList(json,enrollInfos);
        }else{
            listener.onEmpty();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers before the interface check below, which throws if the host does not implement
        // EnrollListCallback.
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
