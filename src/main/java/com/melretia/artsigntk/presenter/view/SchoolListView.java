package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.AllSchoolEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

/**
 * View for the page's title, content and service info, plus its monitor WeChat list.
 */
public interface SchoolListView extends BaseView {
    void showSchoolInfo(String title, String content, String serviceInfo);
    void showMonitorWechats(List<AllSchoolEntry.MonitorWechatsBean> wechatsBean);

    void showRequestFailed();

}
