/*
 * A row inflated from view_enroll_list with a title, a divider line, and either plain content text
 * or a buy block with its own title. showBuyStyle chooses which of the two is shown, and the
 * setters write text, color and size into the children. Only the two-argument constructor, as used
 * from XML, inflates the layout and binds the fields, so the setters need an instance built that
 * way.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class EnrollInfoListView extends RelativeLayout {


    private RelativeLayout llBuy;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvBuyTitle;
    private View line;

    public EnrollInfoListView(Context context) {
        super(context);
    }

    public EnrollInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_enroll_list, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        llBuy = findViewById(R.id.ll_buy);
        tvBuyTitle = findViewById(R.id.tv_buy_title);
        line = findViewById(R.id.line);
    }

    /**
     * Exactly one of the content text and the buy block is visible after each call.
     */
    public void showBuyStyle(boolean isBuy) {
        if (isBuy) {
            tvContent.setVisibility(GONE);
            llBuy.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(VISIBLE);
            llBuy.setVisibility(GONE);
        }
    }

    public void setTvContentTxt(String tvContentTxt) {
        // Joining with "" turns a null argument into the text "null".
        tvContent.setText("" + tvContentTxt);
    }

    public void setTvContentColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setTvTitleTxt(String tvTitleTxt) {
        tvTitle.setText("" + tvTitleTxt);
    }

    public void setLineVisible(boolean isShowLine) {
        line.setVisibility(isShowLine ? VISIBLE : GONE);
    }

    public void setTvBuyTitleTxt(String tvBuyTitleTxt) {
        tvBuyTitle.setText("" + tvBuyTitleTxt);
    }

    public void setTvBuyTitleSize(int sizeDp) {
        // The size is taken as dp, so it scales with screen density.
        tvBuyTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeDp);
    }

}
