/*
 * Shows plain strings, one per row, through bindText. The row at adapter position selectedPosition
 * is marked with green text and a visible right image, and the others get grey text with the image
 * hidden but still taking space.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;

public class CommonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This is read on every bind, and at its default of 0 the row at adapter position 0 is marked.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);
    }

    /**
     * 显示文字
     */
    protected void bindText(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_title);
        ImageView selectedImage = helper.getView(R.id.img_right);
        textView.setText(item);
        if (helper.getAdapterPosition() == selectedPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.Green));
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#474747"));
            // Both colour and visibility are set in each branch, so a recycled row drops the
            // marked look it had before.
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }

    protected CommonListAdapter() {
        super(0);
    }
}
