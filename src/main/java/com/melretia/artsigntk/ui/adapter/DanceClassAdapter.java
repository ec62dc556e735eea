/*
 * Lists dance class names in item_dance_class_list rows and marks at most one of them: the row
 * whose adapter position equals selectedPosition gets green text and a visible right image.
 * setSelectedPosition moves the mark and redraws every row, and convert passes each row to
 * bindText.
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

import java.util.List;

public class DanceClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);
    }

    public DanceClassAdapter(@Nullable List<String> data) {
        super(R.layout.item_dance_class_list, data);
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
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }

    /*设置默认选中的
     * @param selectedPosition 默认选择的项
     * */
    public void setSelectedPosition(int selectedPosition) {
        // The stored value is one past the argument: passing 0 marks adapter position 1, and
        // passing -1 stores 0 and marks adapter position 0.
        this.selectedPosition = selectedPosition + 1;
        // A full refresh redraws both the previously marked row and the new one, since the old
        // position is not kept anywhere.
        notifyDataSetChanged();
    }

}
