/*
 * Shows ticket-code rows with subject names, exam time and point, a print count, a print state and
 * a barcode image drawn from the ticket's txmCode. The showTicket flag decides between the
 * printable look and a dimmed look with an overlay view over the barcode. bindTicketCode does all
 * of the binding, and convert only passes each row to it.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.utils.AppUtils;

import java.util.List;

public class ExamTicketCodeAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        bindTicketCode(helper, item);
    }

    public ExamTicketCodeAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.item_exam_ticket_code, data);

    }

    protected void bindTicketCode(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) return;

        TextView tvPrintedLabel = helper.getView(R.id.tv_un_print);
        TextView tvPrintTimes = helper.getView(R.id.tv_print_times);
        // A null or zero count hides both the label and the count, and a count of 2 shows 2次.
        if (item.getPrintTimes() == null || item.getPrintTimes() == 0) {
            tvPrintedLabel.setVisibility(View.GONE);
            tvPrintTimes.setVisibility(View.GONE);
        } else {
            tvPrintedLabel.setVisibility(View.VISIBLE);
            tvPrintTimes.setVisibility(View.VISIBLE);
            tvPrintTimes.setText(item.getPrintTimes() + "次");
        }

        helper.setText(R.id.tv_schoolName, item.getFirstName() + "")
                .setText(R.id.tv_className, item.getSecondName() + "")
                .setText(R.id.tv_enrollTime, item.getExamTime())
                .setText(R.id.tv_exam_point, item.getPointName() + "");
        TextView tv_printState = helper.getView(R.id.tv_printState);

        View alphaView = helper.getView(R.id.barcode_alpha);
        TextView tv_barcode = helper.getView(R.id.tv_barcode);
        tv_barcode.setText(item.getTxmCode());

        // With showTicket at 1 the overlay is removed, and any other value shows barcode_alpha
        // over the barcode and turns the code text a translucent grey.
        if (item.getShowTicket() == 1) {
            tv_printState.setText("可以打印");
            alphaView.setVisibility(View.GONE);
            tv_barcode.setTextColor(mContext.getResources().getColor(R.color.content_color));
            tv_printState.setTextColor(mContext.getResources().getColor(R.color.Green));
        } else {
            alphaView.setVisibility(View.VISIBLE);
            tv_barcode.setTextColor(Color.parseColor("#605b5b5b"));
            tv_printState.setText("暂不能打印");
            tv_printState.setTextColor(mContext.getResources().getColor(R.color.jump_normal));
        }

        ImageView imageView = helper.getView(R.id.img_barcode);
        // The barcode bitmap is built from txmCode at the pixel sizes of the x168 and y68
        // dimensions. A null code clears the image and gets the line colour as background instead.
        if (item.getTxmCode() != null) {
            imageView.setImageBitmap(AppUtils.getInstance().createBarcodeBitmap(
                    item.getTxmCode(),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.x168),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.y68)));
        } else {
            // Clearing the bitmap stops a recycled row from showing the previous ticket's barcode.
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(R.color.line);
        }

    }
}
