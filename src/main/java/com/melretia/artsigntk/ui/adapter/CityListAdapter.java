/*
 * Shows one city name per row through bindCity. The row whose adapter position equals
 * selectedPosition gets green text and a visible right-side image, and every other row gets grey
 * text with the image hidden.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.CityListEntry;

public class CityListAdapter extends BaseQuickAdapter<CityListEntry.CitysBean, BaseViewHolder> {
    /**
     * This is compared with the holder's adapter position on each bind, and at its default of 0
     * the row at adapter position 0 is the marked one.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, CityListEntry.CitysBean item) {
        bindCity(helper, item);
    }

    protected void bindCity(BaseViewHolder helper, CityListEntry.CitysBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        ImageView selectedImage = helper.getView(R.id.img_right);
        textView.setText(item.getCityName());
        if (helper.getAdapterPosition() == selectedPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.Green));
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#474747"));
            // INVISIBLE rather than GONE keeps the image's space in the layout, so unmarked rows
            // keep the same shape as the marked one.
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }

    protected CityListAdapter() {
        super(0);
    }

}
