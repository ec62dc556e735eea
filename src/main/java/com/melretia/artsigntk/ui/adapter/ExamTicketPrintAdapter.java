/*
 * Shows ticket rows for print selection, each with subject names, exam time and point, and a check
 * image chosen by the ticket's checked flag. btn_print is registered so its clicks reach the
 * adapter's child click listener. The checked state lives on the ticket objects, so a change to it
 * appears only after the row is rebound.
 */
package com.melretia.artsigntk.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;

import java.util.List;

public class ExamTicketPrintAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        bindPrintTicket(helper, item);
    }

    public ExamTicketPrintAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.item_exam_ticket_print, data);

    }


    protected void bindPrintTicket(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) return;
        helper.setText(R.id.schoolName, item.getFirstName() + "")
                .setText(R.id.className, item.getSecondName() + "")
                .setText(R.id.enrollTime, item.getExamTime())
                .setText(R.id.enrollSite, item.getPointName() + "")
                .addOnClickListener(R.id.btn_print);
        ImageView imageView = helper.getView(R.id.img);
        // The image is chosen from isChecked on every bind, so setting the flag and refreshing the
        // row is enough to update it.
        imageView.setBackgroundResource(item.isChecked() ? R.drawable.exam_pay_selected : R.drawable.exam_pay_normal);

    }
}
