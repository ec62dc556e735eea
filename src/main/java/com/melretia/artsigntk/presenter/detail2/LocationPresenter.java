/*
 * Posts a latitude and longitude to "locations/upload" with the user's token. The DetailView is
 * then asked to refresh its data whether the post succeeds or fails.
 */
package com.melretia.artsigntk.presenter.detail2;

import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.detail.DetailView;
import com.melretia.artsigntk.ui.listener.StringPairCallback;
import com.melretia.artsigntk.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class LocationPresenter extends BasePresenter <DetailView>{
    public void uploadLocation(String lat,String lng){
        Map<String,String> map=new HashMap<>();
        map.put("lat",lat);
        // The longitude is sent under the key "lgt", so renaming the method parameter does not
        // change the request.
        map.put("lgt",lng);
        HttpUtil.getInstance().postStringWithToken(getContext(), "locations/upload", map, new StringPairCallback() {
            @Override
            public void onSuccess(String body) {
                getView().refreshData();
            }

            @Override
            public void onFailure(String errMsg) {
                getView().refreshData();
            }
        });

    }
}
