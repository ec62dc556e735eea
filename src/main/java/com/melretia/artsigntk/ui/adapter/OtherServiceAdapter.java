/*
 * Binds each deal product to an item_other_service_list row. The product's buy-range rule picks
 * the layout. Rule 0 shows the school name with a second line of major and summary. Any other rule
 * hides that line and shows the summary as the name. In every case the row also shows the product
 * name and, when a provider is present, a sentence with the provider highlighted.
 */
package com.melretia.artsigntk.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.OtherServiceEntry;

import java.util.List;

/**
 * 功能描述：其他服务适配器
 */
public class OtherServiceAdapter extends BaseQuickAdapter<OtherServiceEntry.DealProductsBean, BaseViewHolder> {
    public OtherServiceAdapter(@Nullable List<OtherServiceEntry.DealProductsBean> data) {
        super(R.layout.item_other_service_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherServiceEntry.DealProductsBean item) {
        TextView mTvServiceName = helper.getView(R.id.tv_service_name);
        TextView mTvServiceInfo = helper.getView(R.id.tv_service_info);
        if (item.getBuyRangeRule() == 0) {
            mTvServiceInfo.setVisibility(View.VISIBLE);
            // A null major name or summary becomes an empty string; the major name is followed by
            // its separating space.
            String serviceInfo = (item.getMajorName() == null ? "" : item.getMajorName() + " ") + (item.getProductSummary() == null ? "" : item.getProductSummary());
            mTvServiceInfo.setText(serviceInfo);
            mTvServiceName.setText(item.getSchoolName());
        } else {
            mTvServiceInfo.setVisibility(View.GONE);
            mTvServiceName.setText(item.getProductSummary());
        }
        // An absent or empty provider sets empty text, so a recycled row does not keep an earlier
        // sentence.
        helper.setText(R.id.tv_class, item.getProductName())
                .setText(R.id.tv_organization, (item.getProductProvider() == null || item.getProductProvider().isEmpty()) ? "" : highlightProvider(item.getProductProvider()));
    }

    /**
     * Puts the provider into the fixed sentence and colours it with jump_normal from the first
     * space up to, but not including, the last space. For provider "ABC" the sentence "该服务由 ABC
     * 提供" is coloured from index 4 to 8, which covers " ABC" with its leading space.
     */
    private SpannableStringBuilder highlightProvider(String provider) {
        String sentence = "该服务由 ### 提供".replace("###", provider);
        int start = sentence.indexOf(" ");
        int end = sentence.lastIndexOf(" ");
        SpannableStringBuilder builder = new SpannableStringBuilder(sentence);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.jump_normal));
        builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
