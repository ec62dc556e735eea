package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;

/**
 * The major's info on its detail screen: name, booking end date and a state label.
 */
public class TDZInfoView extends LinearLayout {

    private TextView tvName;
    private TextView tvEndDate;
    private TextView tvState;

    public TDZInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tdz_info, this, true);
        tvName = findViewById(R.id.tv_title);
        tvEndDate = findViewById(R.id.tv_content);
        tvState = findViewById(R.id.tv_state);
    }

    /**
     * An empty state hides the label; an empty end date reads as "not yet announced".
     */
    public void setText(String name, String endDate, String state) {
        tvName.setText(name);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? "约考截止：暂未公布" : "约考截止：" + endDate);
        tvState.setText(state);
        tvState.setVisibility(TextUtils.isEmpty(state) ? GONE : VISIBLE);
    }
}
