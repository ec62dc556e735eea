/*
 * View callbacks for a list of majors: one delivers the loaded major entries and the other reports
 * an integer error code.
 */
package com.melretia.artsigntk.presenter.mine;

import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface MajorView extends BaseView {
    void showMajorsError(int errorCode);

    void showMajors(List<TKEntry.MajorInfosBean> majors);
}
