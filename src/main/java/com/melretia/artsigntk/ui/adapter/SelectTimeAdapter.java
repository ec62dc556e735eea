/*
 * Binds exam time slots to item_select_time_list rows, showing the time, an optional sex
 * requirement and the remaining places. The reservable count and the item's own select flag decide
 * two colours: one for the title and sex label, and one for the places text.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.SelectTimeEntry;

import java.util.List;

/**
 * 功能描述：预选时间适配器
 */
public class SelectTimeAdapter extends BaseQuickAdapter<SelectTimeEntry.ExamTimesBean, BaseViewHolder> {
    public SelectTimeAdapter(@Nullable List<SelectTimeEntry.ExamTimesBean> data) {
        super(R.layout.item_select_time_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeEntry.ExamTimesBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        // A requirement of 1 shows 男 and 2 shows 女; a requirement of 0 hides the label further
        // down.
        if (item.getReqSex()==1){
            tv_sex.setText("男");
        }else if (item.getReqSex()==2){
            tv_sex.setText("女");
        }
        tv_title.setText(item.getExamTime());
        tv_sex.setVisibility(item.getReqSex()==0?View.GONE:View.VISIBLE);
        int txColor;
        int btColor;
        // There are three bands. A count of 0 or less is full and grey. A count from 1 to 10 reads
        // "仅剩 N 个名额": green when selected, otherwise the title colour with jump_normal for the
        // places text. A count above 10 reads "可约考 N", with one colour for both texts. So 10 is
        // still in the warning band and 11 is not.
        if (item.getReservableNum() <= 0) {
            btColor = mContext.getResources().getColor(R.color.text_disable);
            txColor = btColor;
            tv_content.setText("已约满");
        } else if (item.getReservableNum() <= 10) {
            if (item.isSelect()) {
                txColor = mContext.getResources().getColor(R.color.Green);
                btColor = txColor;
            } else {
                btColor = mContext.getResources().getColor(R.color.jump_normal);
                txColor = mContext.getResources().getColor(R.color.title_color);
            }
            tv_content.setText("仅剩 " + item.getReservableNum() + " 个名额");
        } else {
            if (item.isSelect()) {
                txColor = mContext.getResources().getColor(R.color.Green);
            } else {
                txColor = mContext.getResources().getColor(R.color.title_color);
            }
            tv_content.setText("可约考 " + item.getReservableNum());
            btColor = txColor;
        }
        tv_title.setTextColor(txColor);
        tv_sex.setTextColor(txColor);
        tv_content.setTextColor(btColor);
    }
}
