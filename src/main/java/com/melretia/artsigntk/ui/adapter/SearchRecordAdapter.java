/*
 * Shows search-history records as two kinds of row, chosen by each record's item type. Type 1 rows
 * only wire a delete button; other rows show the record text with a divider below.
 */
package com.melretia.artsigntk.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbSearchRecord;

/**
 * 功能描述：检索记录适配器
 */
public class SearchRecordAdapter extends BaseMultiItemQuickAdapter<DbSearchRecord, BaseViewHolder> {
    /**
     * Starts with no data; records are supplied later through the base adapter.
     */
    protected SearchRecordAdapter() {
        super(null);
    }
    @Override
    protected void convert(BaseViewHolder holder, DbSearchRecord record) {
        if (record.getItemType() == 1) {
            holder.addOnClickListener(R.id.tv_delete);
        } else {
            View line = holder.getView(R.id.line);
            holder.setText(R.id.tv_title, record.getRecord());
            // The divider is hidden on the row whose adapter position equals the last data index,
            // for example position 4 when there are five records.
            if (holder.getAdapterPosition() == mData.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
