package com.melretia.artsigntk.ui.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: its BottomBarItem children in order. A tap selects the item and
 * reports it with the previous and the new position; the first item starts selected.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomBarItem) {
                BottomBarItem item = (BottomBarItem) getChildAt(i);
                final int position = items.size();
                items.add(item);
                item.setOnClickListener(v -> onItemClick(position));
            }
        }
        setCurrentItem(0);
    }

    private void onItemClick(int position) {
        int previous = currentItem;
        setCurrentItem(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    /**
     * Marks the item at position as selected; it reports nothing to the listener.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Shows the news dot on the item at position.
     */
    public void showNotify(int position) {
        items.get(position).setNotify(true);
    }

    public void hideNotify(int position) {
        items.get(position).setNotify(false);
    }
}
