/*
 * Renders a two-type list where ordinary rows show a title and content pair and footer rows build
 * a column of right-aligned subject names at bind time. The constructor maps each entry type to
 * its layout, and convert hands every row to bindEntry, which picks a branch by the holder's view
 * type. The footer branch fills content_container through addMajorText and then closes it with
 * addBottomSpace.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.BindInfoListEntry;
import com.melretia.artsigntk.utils.AppUtil;

import java.util.List;

public class BindInfoListAdapter extends BaseMultiItemQuickAdapter<BindInfoListEntry, BaseViewHolder> {


    public BindInfoListAdapter(List<BindInfoListEntry> data) {
        super(data);
        // The view type each entry reports chooses between these two layouts.
        addItemType(BindInfoListEntry.Type_list, R.layout.item_info_list);
        addItemType(BindInfoListEntry.Type_footer, R.layout.item_info_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindInfoListEntry item) {
        bindEntry(helper, item);
    }

    protected void bindEntry(BaseViewHolder helper, BindInfoListEntry item) {
        // Any view type other than Type_list falls into the footer branch.
        if (helper.getItemViewType() == BindInfoListEntry.Type_list) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            // The footer empties content_container, then adds one right-aligned TextView per major
            // and a spacer view. An empty list leaves only the spacer.
            List<String> majors = item.getMajors();
            helper.setText(R.id.tv_title, "统考科目");
            LinearLayout layout = helper.getView(R.id.content_container);
            // Holders are recycled, so without this clear the views added for an earlier footer
            // would stay, and the column would grow on every rebind.
            layout.removeAllViews();
            for (int i = 0; i < majors.size(); i++)
                addMajorText(layout, majors.get(i));
            addBottomSpace(layout);
        }
    }

    /**
     * 添加底部留白
     */
    private void addBottomSpace(LinearLayout layout) {

        // The spacer fills the container's width, and its height is the y29 dimension truncated to
        // whole pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(R.dimen.y29);
        View view = new View(mContext);
        view.setLayoutParams(params);
        layout.addView(view);

    }

    /**
     * 动态添加科目内容
     */
    private void addMajorText(LinearLayout layout, String major) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setText(major);
        textView.setGravity(Gravity.RIGHT);
        // The y19 dimension in pixels goes through AppUtil.pxToDp before setTextSize, whose
        // one-argument form reads its value as scaled pixels.
        textView.setTextSize(AppUtil.pxToDp(mContext,mContext.getResources().getDimension(R.dimen.y19)));
        textView.setTextColor(mContext.getResources().getColor(R.color.title_color));
        textView.setLayoutParams(params);
        layout.addView(textView);
        // The cast holds only after addView, because LinearLayout swaps the plain
        // ViewGroup.LayoutParams for its own LinearLayout.LayoutParams when a view is added, and
        // only that type exposes bottomMargin.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        linearParams.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.y3);
        textView.setLayoutParams(linearParams);
    }
}
