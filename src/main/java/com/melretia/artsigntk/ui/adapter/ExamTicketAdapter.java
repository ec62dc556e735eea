/*
 * Shows exam ticket rows with subject names, status, exam point and time, and registers btn_print
 * and btn_exam_info so their clicks reach the adapter's child click listener. setDisplayState
 * stores a print type and a show-print flag shared by every row, and bindTicket reads them on each
 * bind. setDisplayState redraws nothing itself, so it must be called before the rows bind or be
 * followed by a refresh.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;

import java.util.List;

public class ExamTicketAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {

    /**
     * Only the value 1 lets the print button show; any other value hides it on every row.
     */
    private int showPrintButton;
    private int printType;

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        bindTicket(helper, item);
    }

    public ExamTicketAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.item_exam_ticket_list, data);

    }

    /**
     * Both values only take effect on rows bound after this call.
     */
    public void setDisplayState(int printType, int showPrintButton) {
        this.printType = printType;
        this.showPrintButton = showPrintButton;
    }


    protected void bindTicket(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) return;
        // Appending "" turns a null name or point into the text null instead of passing null to
        // setText.
        helper
                .setText(R.id.schoolName, item.getFirstName() + "")
                .setText(R.id.enrollResult, item.getStatus())
                .setText(R.id.className, item.getSecondName() + "")
                .setText(R.id.enrollSite, item.getPointName() + "")
                .addOnClickListener(R.id.btn_print)
                .addOnClickListener(R.id.btn_exam_info);
        if ("体育".equals(item.getFirstName())) {
            // For 体育 tickets the time line is the batch followed by the time in parentheses, so
            // batch A at 9:00 gives "A (9:00)", and a null batch leaves " (9:00)".
            helper.setText(R.id.enrollTime,
                    (item.getExamBatch() == null ? "" : item.getExamBatch()) + " (" + item.getExamTime() + ")");
        } else {
            helper.setText(R.id.enrollTime, item.getExamTime());
        }

        Button button = helper.getView(R.id.btn_print);
        // The print button appears only when showPrintButton is 1, printType is 3 and the ticket is
        // not 体育. Clicks go to the adapter's child click listener.
        if (showPrintButton == 1) {
            if (printType == 3 && !"体育".equals(item.getFirstName())) {
                button.setVisibility(View.VISIBLE);
                // A null print deal id gives 去打印, and any other value gives 查看打印码.
                if (item.getPrintDealId() == null) {
                    button.setText("去打印");
                } else {
                    button.setText("查看打印码");
                }
            } else {
                button.setVisibility(View.GONE);
            }
        } else {
            button.setVisibility(View.GONE);
        }
        TextView tv_result = helper.getView(R.id.enrollResult);
        // The status text is green when getShowTicket is 1 and takes the jump_normal colour
        // otherwise, and it is set on every bind so recycled rows don't keep an old colour.
        if (item.getShowTicket() == 1) {
            tv_result.setTextColor(mContext.getResources().getColor(R.color.Green));
        } else {
            tv_result.setTextColor(mContext.getResources().getColor(R.color.jump_normal));
        }
    }
}
