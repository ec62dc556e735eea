/*
 * Binds each message-centre entry to an item_msg_list row: school name, relative update time,
 * title, an unread-count badge and the school's head picture. The base adapter calls convert once
 * for each row it shows. Every view state is set on each call, which undoes whatever a recycled
 * row held before.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MsgEntry;
import com.melretia.artsigntk.utils.glide.ImageLoader;
import com.melretia.artsigntk.utils.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能描述：消息中心适配器
 */
public class MsgAdapter extends BaseQuickAdapter<MsgEntry.MsgDataBean, BaseViewHolder> {
    public MsgAdapter(List<MsgEntry.MsgDataBean> data) {
        super(R.layout.item_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntry.MsgDataBean item) {
        // The divider above the row is shown only at adapter position 0, so only the first row
        // draws a top line.
        View top_line = helper.getView(R.id.top_line);
        top_line.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.msg_school, item.getSchool_name() + "")
                .setText(R.id.msg_time, AppUtil.formatRelativeDate(item.getUptime()))
                .setText(R.id.msg_title, item.getTitle() + "");
        TextView icon_num = helper.getView(R.id.icon_num);
        // A count of zero or less hides the badge; a count of 3 shows "3".
        if (item.getUnread_count() > 0) {
            icon_num.setText("" + item.getUnread_count());
            icon_num.setVisibility(View.VISIBLE);
        } else icon_num.setVisibility(View.GONE);
        CircleImageView img_icon = helper.getView(R.id.img_icon);
        ImageLoader.getInstance().load(mContext, item.getSchool_head_pic(), R.color.list_bg, img_icon);
    }
}
