package com.melretia.artsigntk.presenter.mine;

import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface MajorView extends BaseView {
    void showTotalCount(int totalCount);//展示总招生专业数

    void showMajors(List<TKEntry.MajorInfosBean> majors);
}
