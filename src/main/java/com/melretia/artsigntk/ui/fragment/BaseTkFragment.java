/*
 * Base for fragments that gather enrollment fields for one major and hold them as a TkJsonEntry.
 * onCreate reads the major from the "DATA" argument, resets enrollInfos and seeds the JSON entry
 * with the major id. onAttach binds the host and registers with the default EventBus, and onDetach
 * undoes both. This class never calls the listener itself; any reporting is left to subclasses.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.entry.TkJsonEntry;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.EnrollListCallback;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseTkFragment extends BaseFragment {
    protected EnrollListCallback listener;
    protected List<EnrollInfoEntry> enrollInfos;
    protected TKEntry.MajorInfosBean majorInfo;
    protected TkJsonEntry jsonEntry;
    protected TdzDetailActivity detailActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            majorInfo = (TKEntry.MajorInfosBean) getArguments().getSerializable("DATA");
        }
        enrollInfos = new ArrayList<>();
        jsonEntry=new TkJsonEntry();
        // Throws if the fragment was created without a "DATA" argument, because majorInfo then
        // stays null.
        jsonEntry.setMajorId((long) majorInfo.getMajorId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * True only when every entry has non-null content; an empty string counts as filled.
     */
    protected boolean checkAllFilled(){
        for(EnrollInfoEntry entry:enrollInfos){
            if(entry.getContent()==null) return false;
        }
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a TdzDetailActivity for this cast to pass, and must also implement
        // EnrollListCallback, or the check below throws.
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
