package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.ServicePhoneEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

/**
 * View that takes either a single service phone or a list.
 */
public interface ServicePhoneView extends BaseView {
    void showServicePhone(String servicePhone);
    void showServicePhones(List<ServicePhoneEntry> servicePhoneEntryList);

}
