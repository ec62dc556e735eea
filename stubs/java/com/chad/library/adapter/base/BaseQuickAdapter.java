// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base) in this project,
// written from the app's calls: a RecyclerView adapter over the caller's own data list (kept, not
// copied), one item layout (or one per type, see BaseMultiItemQuickAdapter), an optional header
// and footer row around the data, an empty view shown alone while the data is empty, and item and
// child click listeners that get the data index (header rows not counted).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private ViewGroup headerLayout;
    private ViewGroup footerLayout;
    private ViewGroup emptyLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** The one header row shows this view, in place of any earlier one. */
    public void setHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = container(new LinearLayout(header.getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show(headerLayout, header);
    }

    /** The one footer row shows this view, in place of any earlier one. */
    public void setFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = container(new LinearLayout(footer.getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show(footerLayout, footer);
    }

    /** While the data is empty, this view is the only row: no header or footer shows. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = container(new FrameLayout(emptyView.getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        show(emptyLayout, emptyView);
    }

    public void removeAllHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    private ViewGroup container(ViewGroup layout, int height) {
        if (layout instanceof LinearLayout) {
            ((LinearLayout) layout).setOrientation(LinearLayout.VERTICAL);
        }
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return layout;
    }

    private void show(ViewGroup layout, View view) {
        layout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
        notifyDataSetChanged();
    }

    private static int rows(ViewGroup layout) {
        return layout != null && layout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmptyView() {
        return rows(emptyLayout) == 1 && mData.isEmpty();
    }

    /** The data index of the row this holder shows, or -1 for a header, footer or detached row. */
    int dataIndexOf(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION || showsEmptyView()) {
            return -1;
        }
        int index = position - rows(headerLayout);
        return index >= 0 && index < mData.size() ? index : -1;
    }

    /** The view type of the data row at that index; BaseMultiItemQuickAdapter reads it from the item. */
    int dataViewType(int index) {
        return 0;
    }

    /** The layout that a data row of that view type inflates. */
    int layoutOf(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return rows(headerLayout) + mData.size() + rows(footerLayout);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        int index = position - rows(headerLayout);
        if (index < 0) {
            return HEADER_VIEW;
        }
        return index < mData.size() ? dataViewType(index) : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            view = viewType == HEADER_VIEW ? headerLayout : viewType == FOOTER_VIEW ? footerLayout : emptyLayout;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutOf(viewType), parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (view != headerLayout && view != footerLayout && view != emptyLayout) {
            view.setOnClickListener(v -> {
                int index = dataIndexOf(holder);
                if (index >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, index);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != EMPTY_VIEW) {
            convert(holder, mData.get(position - rows(headerLayout)));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
