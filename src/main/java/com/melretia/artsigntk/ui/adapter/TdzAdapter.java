/*
 * Binds each major to an item_tdz_list row that holds one ExamListItemView, and hands all of the
 * row's drawing to that view.
 */
package com.melretia.artsigntk.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.ui.view.ExamListItemView;

import java.util.List;

/**
 * 功能描述：专业列表适配器
 */
public class TdzAdapter extends BaseQuickAdapter<TKEntry.MajorInfosBean, BaseViewHolder> {
    public TdzAdapter(@Nullable List<TKEntry.MajorInfosBean> data) {
        super(R.layout.item_tdz_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKEntry.MajorInfosBean item) {
        ExamListItemView view_examList=helper.getView(R.id.view_examList);
        int status = item.getStatus();
        String name = item.getMajorName();
        // Passes the status, image URL, the fixed "tk" tag, name, enrol date, message and exam
        // date to setRes in that order. Null fields are passed through as they are.
        view_examList.setRes(status,item.getMajorImageUrl(),"tk"
                ,name,item.getEnrollDate(),item.getMsg(),item.getExamDate());
    }
}
