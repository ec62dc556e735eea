/*
 * Loads the customer-service phone list with one POST and shows it on a ServicePhoneView. When the
 * list is unusable, it shows the server's own message instead.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.PhoneEntry;
import com.melretia.artsigntk.entry.ServicePhoneEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.ServicePhoneView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.List;

/**
 * 客服电话Presenter
 */
public class ServicePhonePresenter extends BasePresenter<ServicePhoneView> {

    /**
     * 加载客服电话数据
     */
    public void loadServicePhones() {
        String url = "examarea/servicePhone";
        requestPost(url, null, PhoneEntry.class, new ResultCallback<PhoneEntry>() {
            @Override
            public void onSuccess(PhoneEntry phoneEntry) {
                List<ServicePhoneEntry> servicePhoneList = phoneEntry.getServicePhoneList();
                // The list is shown only for code 1 with at least one entry. Otherwise the reply's
                // raw msg is shown, so a code-1 reply with an empty list shows whatever message
                // the server sent.
                if (phoneEntry.getCode() == 1 && servicePhoneList != null && servicePhoneList.size() > 0) {
                    getView().showServicePhones(servicePhoneList);
                } else {
                    // 显示服务端返回的错误信息
                    getView().showServicePhoneError(phoneEntry.getMsg());
                }
            }

            // Request failures are not reported to the view.
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }
}
