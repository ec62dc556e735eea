/*
 * Shows customer-service contact rows, each either a phone line or a WeChat line depending on the
 * contact's state. bindContact sets the labels and the copy button's visibility for that kind of
 * row. It also registers tv_fun and tv_copy so their clicks reach the adapter's child click
 * listener.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.KeFuEntry;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<KeFuEntry.CssBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, KeFuEntry.CssBean item) {
        bindContact(helper, item);
    }

    public KeFuAdapter(@Nullable List<KeFuEntry.CssBean> data) {
        super(R.layout.item_kefu_list, data);
    }

    protected void bindContact(BaseViewHolder helper, KeFuEntry.CssBean item) {
        // Only state 1 makes a phone row, whose number comes from the wechat field, and every
        // other state makes a WeChat row with a 微信号： prefix and a visible copy button.
        if (item.getState() == 1) {
            helper.setText(R.id.tv_name, "客服电话")
                    .setText(R.id.tv_num, item.getWechat())
                    .setText(R.id.tv_fun, "呼叫");
            helper.getView(R.id.tv_copy).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_name, "客服微信").setText(R.id.tv_num, "微信号：" + item.getWechat())
                    .setText(R.id.tv_fun, "二维码");
            helper.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_fun).addOnClickListener(R.id.tv_copy);

    }
}
