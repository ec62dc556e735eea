/*
 * Shows enrollment info rows. Each row is either an EnrollInfoListView title and content pair or,
 * for a 志愿方向 entry whose content holds more than one comma-separated choice, a separate numbered
 * block. bindEnrollInfo picks one by setting the visibility of both views on every bind, and it
 * hides the divider on the row at the last index of mData.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.ui.view.EnrollInfoListView;

import java.util.List;

public class EnrollInfoAdapter extends BaseQuickAdapter<EnrollInfoEntry, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, EnrollInfoEntry item) {
        bindEnrollInfo(helper, item);
    }

    public EnrollInfoAdapter(List<EnrollInfoEntry> data) {
        super(R.layout.item_enroll_info_list, data);
    }

    /**
     * 绑定EnrollInfo
     */
    protected void bindEnrollInfo(BaseViewHolder helper, EnrollInfoEntry item) {
        EnrollInfoListView listItem = helper.getView(R.id.list_item);
        RelativeLayout rl_zy_more = helper.getView(R.id.rl_zy_more);
        String title = item.getTitle();
        String content = item.getContent();
        // A 志愿方向 entry with a single choice and no comma falls through to the ordinary row.
        if (title.equals("志愿方向") && content.split(",").length > 1) {
            listItem.setVisibility(View.GONE);
            rl_zy_more.setVisibility(View.VISIBLE);
            String[] split = content.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                // Numbering starts at 1 and the parts are joined with no separator, so "A,B" gives
                // 1.A2.B.
                sb.append((i + 1) + "." + split[i]);
            }
            helper.setText(R.id.tv_zy_title, "志愿方向").setText(R.id.tv_zy_content, sb.toString());
        } else {
            rl_zy_more.setVisibility(View.GONE);
            listItem.setVisibility(View.VISIBLE);
            listItem.showBuyStyle(false);
            listItem.setTvContentTxt(content);
            listItem.setTvTitleTxt(item.getTitle());
        }

        // Only the row at adapter position mData.size() - 1 drops its divider, and every other row
        // sets it visible again, so a recycled view does not keep a hidden line.
        if (helper.getAdapterPosition() == mData.size() - 1)
            listItem.setLineVisible(false);
        else listItem.setLineVisible(true);

    }

}
