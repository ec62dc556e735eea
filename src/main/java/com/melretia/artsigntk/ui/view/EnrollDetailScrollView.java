/*
 * Shows a list of MoneyDetailEntry rows, each a title and an amount, inside a scrolling container
 * whose height is capped. setData works out a height from the row count and writes it into the
 * view's own layout params. It then clears earlier content and builds one vertical LinearLayout
 * that holds a top divider and one inflated row per entry. The row height read in the constructor
 * drives both the height cap and each row's fixed height, so the two stay in step.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MoneyDetailEntry;

import java.util.List;

public class EnrollDetailScrollView extends MyScrollView {

    /**
     * Height used when there are more than three entries: three and a half rows, so the fourth row
     * shows cut in half; with itemHeight 77 px this is (int) 269.5 = 269 px.
     */
    private int maxHeight;
    private int itemHeight;
    private int currentHeight;
    private LinearLayout childView;
    private List<MoneyDetailEntry> mData;


    public EnrollDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setBackgroundColor(getResources().getColor(R.color.white));
        //禁止顶部边缘发光
        setOverScrollMode(OVER_SCROLL_NEVER);
        // getDimension returns a float in pixels, and the cast drops the fraction.
        itemHeight = (int) getResources().getDimension(R.dimen.y77);
        // y77*3.5=y259.5
        maxHeight = (int) (itemHeight * 3.5);
    }

    /**
     * May be called again to replace the rows. Two entries give a height of 2 * itemHeight, and
     * five give maxHeight. An empty list gives height 0 and no rows, and a null list throws at
     * size().
     */
    public void setData(List<MoneyDetailEntry> mData) {
        this.mData = mData;
        if (this.mData.size() > 3) {
            currentHeight = maxHeight;
        } else {
            currentHeight = itemHeight * this.mData.size();
        }
        // Relies on the layout params set in the constructor, and must run after currentHeight is
        // assigned above.
        setHeight();
        // Clearing first stops repeated calls from stacking a second container beside the first.
        if (getChildCount() != 0) {
            removeAllViews();
        }
        // addSonView creates childView, which addGrandsonView then fills, so this order is
        // required.
        addSonView();
        addGrandsonView();
    }

    private void addSonView() {
        childView = new LinearLayout(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childView.setOrientation(LinearLayout.VERTICAL);
        childView.setLayoutParams(lp);
        addView(childView);
        //顶部分割线
        View view = new View(getContext());
        ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.height = (int) getResources().getDimension(R.dimen.y1);
        view.setLayoutParams(lineParams);
        childView.addView(view);
    }

    private void setHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = currentHeight;
        setLayoutParams(lp);
    }

    private void addGrandsonView() {
        for (int i = 0; i < mData.size(); i++) {
            View view = View.inflate(getContext(), R.layout.view_enroll_detail_list, null);
            // Only the last row hides its divider, so the list has no trailing separator.
            if (i == mData.size() - 1) {
                view.findViewById(R.id.line).setVisibility(GONE);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Uses the same dimension as itemHeight, so the real row heights match the height
            // worked out in setData.
            lp.height = (int) getResources().getDimension(R.dimen.y77);
            view.setLayoutParams(lp);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(mData.get(i).getTitle());
            tvContent.setText(mData.get(i).getMoney());
            childView.addView(view);
        }
    }
}
