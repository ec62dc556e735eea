/*
 * View contract that adds a single callback telling the screen to reload its displayed data.
 */
package com.melretia.artsigntk.presenter.detail;

import com.melretia.artsigntk.presenter.BaseView;

public interface DetailView extends BaseView {

    void refreshData();//刷新页面数据
}
