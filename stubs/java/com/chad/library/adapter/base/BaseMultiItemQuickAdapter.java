// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base) in this project,
// written from the app's calls: a BaseQuickAdapter whose data rows take their layout from the
// item's type (MultiItemEntity.getItemType), each type registered with addItemType.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int dataViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    int layoutOf(int viewType) {
        return layouts.get(viewType);
    }
}
