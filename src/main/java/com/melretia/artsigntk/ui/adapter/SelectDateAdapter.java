/*
 * Lists bookable exam dates in item_selectdate_list rows. convert builds the date label, then
 * picks the places text and colours from the reservable count, and finally turns both texts green
 * for the selected row. setSelectedPosition stores that choice and redraws every row.
 */
package com.melretia.artsigntk.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.utils.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：预选日期适配器
 */
public class SelectDateAdapter extends BaseQuickAdapter<SelectDateEntry.ExamDatesBean, BaseViewHolder> {
    //记录选中的位置
    private int selectedPosition = -1;

    public SelectDateAdapter(@Nullable List<SelectDateEntry.ExamDatesBean> data) {
        super(R.layout.item_selectdate_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectDateEntry.ExamDatesBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_title.setText(formatExamDate(item));
        int reservableNum = item.getReservableNum();
        String content = "";
        // There are three bands. A count of 0 or less is full and greyed. A count from 1 to 40
        // reads "仅剩 N 个名额" in jump_normal. A count above 40 reads "可约考 N". So 40 lands in the
        // middle band and 41 in the last.
        if (reservableNum <= 0) {
            content = "已约满";
            tv_title.setTextColor(resolveColor(R.color.text_disable));
            tv_content.setTextColor(resolveColor(R.color.text_disable));
        } else {
            if (reservableNum <= 40) {
                tv_title.setTextColor(resolveColor(R.color.title_color));
                tv_content.setTextColor(resolveColor(R.color.jump_normal));
                content = "仅剩 " + reservableNum + " 个名额";
            } else {
                tv_title.setTextColor(resolveColor(R.color.title_color));
                tv_content.setTextColor(resolveColor(R.color.title_color));
                content = "可约考 " + reservableNum;
            }
        }
        // The selected row is the one whose adapter position is one past selectedPosition, so a
        // stored 2 highlights adapter position 3. This check runs after the band colours, so green
        // replaces them.
        if ((selectedPosition + 1) == helper.getAdapterPosition()) {
            tv_title.setTextColor(resolveColor(R.color.Green));
            tv_content.setTextColor(resolveColor(R.color.Green));
        }
        tv_content.setText(content);
    }

    private int resolveColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    //根据选中的位置更新显示
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    /**
     * With a batch, the day is shown unchanged inside brackets, so batch "A" yields "A ( day )".
     * Without a batch, a weekday name is appended to the day.
     */
    private String formatExamDate(SelectDateEntry.ExamDatesBean bean) {
        String examBatch = bean.getExamBatch();
        String examDay = bean.getExamDay();
        if (examBatch == null || examBatch.isEmpty()) {
            return formatDateText(examDay, true);
        }
        return examBatch + " ( " + formatDateText(examDay, false) + " )";
    }

    private String formatDateText(String examDay, boolean appendWeekday) {
        // Days written with dots, like yyyy.MM.dd, are rewritten with slashes only for parsing;
        // the returned text keeps the original examDay.
        String normalDate = examDay.replace(".", "/");
        if (!appendWeekday) {
            return examDay;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = sdf.parse(normalDate);
            String weekDay = AppUtil.getWeekdayName(date);
            if (weekDay != null) {
                return examDay + " " + weekDay;
            }
            return examDay;
        } catch (ParseException e) {
            e.printStackTrace();
            return examDay;
        } catch (Throwable e) {
            return examDay;
        }
    }
}
