/*
 * Fills each item_msg_list_list row with a message's title and update time, and toggles an unread
 * marker from the item's read flag.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MsgListEntry;

import java.util.List;

/**
 * 功能描述：消息列表适配器
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgListEntry.MsgDataBean, BaseViewHolder> {
    public MsgListAdapter(@Nullable List<MsgListEntry.MsgDataBean> data) {
        super(R.layout.item_msg_list_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListEntry.MsgDataBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getUptime());
        View view_unRead = helper.getView(R.id.view_unRead);
        // A read flag of exactly 2 hides the marker; any other value, such as 0 or 1, shows it.
        // Both branches set visibility because rows are reused.
        if (item.getIsRead() == 2) {
            view_unRead.setVisibility(View.GONE);
        } else {
            view_unRead.setVisibility(View.VISIBLE);
        }
    }
}
