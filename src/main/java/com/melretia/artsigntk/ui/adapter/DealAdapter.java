/*
 * Shows order rows. The order's comma-separated subject string is split once, and its parts fill
 * the school name, the class name and an optional extra services line, while the amount, item
 * count and status fill the rest. bindOrder drives each row: getSegment reads parts with bounds
 * checking, buildOtherServices joins the third and later parts, formatCount builds the count
 * label, and setOrderStatus sets the status text and colour.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.DealEntry;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealEntry.OrderInfoListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DealEntry.OrderInfoListBean item) {
        bindOrder(helper, item);
    }

    public DealAdapter(@Nullable List<DealEntry.OrderInfoListBean> data) {
        super(R.layout.item_deal_list, data);
    }


    protected void bindOrder(BaseViewHolder helper, DealEntry.OrderInfoListBean item) {
        String subject = item.getSubject();
        // A null subject becomes an empty string, which splits into a single empty part, so both
        // name fields end up empty and no extra services line shows.
        String subjectText = subject == null ? "" : subject;
        String[] split = subjectText.split(",");
        helper.setText(R.id.tv_schoolName, getSegment(split, 0))
                .setText(R.id.tv_className, getSegment(split, 1))
                .setText(R.id.tv_count, formatCount(item.getItemCount()))
                .setText(R.id.tv_money, "¥ " + item.getAmount() / 100f);
        TextView other_view = helper.getView(R.id.tv_addValue);
        String other = buildOtherServices(split);

        // GONE removes the line and its space when fewer than three parts exist.
        if (other.isEmpty()) {
            other_view.setVisibility(View.GONE);
        } else {
            other_view.setVisibility(View.VISIBLE);
            other_view.setText(other);
        }
        TextView dealState_view = helper.getView(R.id.tv_enrollState);
        setOrderStatus(item.getOrderStatus(), dealState_view);

    }

    private void setOrderStatus(int orderStatus, TextView tv) {
        // Statuses 3, 4 and 5 all read as cancelled, while a status outside 0 to 5 changes neither
        // text nor colour, so a recycled view keeps what its last row set.
        if (orderStatus == 3 || orderStatus == 4 || orderStatus == 5) {
            tv.setTextColor(Color.parseColor("#FF919191"));
            tv.setText("已取消");
        } else if (orderStatus == 2) {
            tv.setTextColor(Color.parseColor("#FF919191"));
            tv.setText("支付失败");

        } else if (orderStatus == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.jump_normal));
            tv.setText("待支付");
        } else if (orderStatus == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.Green));
            tv.setText("已完成");

        }

    }

    private String getSegment(String[] arr, int index) {
        // An index past the end gives an empty string instead of an exception; for example, a
        // subject with no comma fills only the school name.
        if (index >= arr.length) return "";
        return arr[index];
    }

    private String buildOtherServices(String[] split) {
        StringBuilder sb = new StringBuilder();

        // Parts from index 2 onward are extras, so "A,B,C,D" gives 其它服务：C、D, with 、 between parts
        // and nothing after the last one.
        if (split.length <= 2) {
            return "";
        } else {
            sb.append("其它服务：");
            for (int i = 2; i < split.length; i++) {
                if (i == split.length - 1) sb.append(split[i] + "");
                else sb.append(split[i] + "、");
            }
        }

        return sb.toString();
    }


    private String formatCount(int count) {
        // A count of 3 gives 共3件.
        return "共" + count + "件";
    }
}
