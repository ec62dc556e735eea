package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.ServicePhoneEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

/**
 * View that takes the list of service phones, or the message of a failed fetch.
 */
public interface ServicePhoneView extends BaseView {
    void showServicePhoneError(String msg);
    void showServicePhones(List<ServicePhoneEntry> servicePhoneEntryList);

}
