/*
 * Binds each exam-ticket print point to an item_print_address row. Address, phone and nearest exam
 * site get fixed label prefixes, and a picture button appears only when the point has a picture.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;

import java.util.List;

/**
 * 功能描述：打印地点适配器
 */
public class PrintAddressAdapter extends BaseQuickAdapter<ExamTicketEntry.PrintPointsBean, BaseViewHolder> {
    public PrintAddressAdapter(@Nullable List<ExamTicketEntry.PrintPointsBean> data) {
        super(R.layout.item_print_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.PrintPointsBean item) {
        TextView tv_print_img = helper.getView(R.id.tv_print_img);
        // A null or empty picture value hides the button, so the row offers no picture for that
        // point.
        if (item.getPrintPointPic() == null || item.getPrintPointPic().isEmpty()) {
            tv_print_img.setVisibility(View.GONE);
        } else {
            tv_print_img.setVisibility(View.VISIBLE);
        }
        // Registering tv_print_img as a child click target lets the host receive taps on it
        // through the adapter's item-child click listener.
        helper.setText(R.id.tv_printName, item.getPrintPointName())
                .setText(R.id.tv_pointAddress, "地址：" + item.getPrintPointAddress())
                .setText(R.id.tv_print_phone, "电话：" + item.getPrintPointPhone())
                .setText(R.id.tv_point_near, "相邻考点：" + item.getNearbyPointName())
                .addOnClickListener(R.id.tv_print_img);
    }

}
