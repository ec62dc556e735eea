/*
 * Shows a placeholder panel for empty, failed, offline or filter-empty content: it inflates a
 * fixed layout into itself, then setState swaps the image, message and button for a state code,
 * and setOnBtnClickListener forwards button taps to a caller-supplied callback.
 */
package com.melretia.artsigntk.ui.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.SignUtils;

public class EmptyView extends LinearLayout {
    private Button btnRefresh;
    private TextView tvTitle;
    private ImageView imgBgTitle;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
        // findViewById calls below can find them; they must run after this line or they return
        // null.
        LayoutInflater.from(context).inflate(R.layout.state_no_network, this, true);
        btnRefresh = findViewById(R.id.btn_refresh);
        tvTitle = findViewById(R.id.tv_title);
        imgBgTitle = findViewById(R.id.img_bg);
    }

    /**
     * Picks image, title and button for a state code compared against SignUtils.STATE_NO_DATA,
     * STATE_FETCH_FAILED and STATE_NO_NETWORK in that order. Any other value falls to the last branch, so unknown
     * codes show the search-empty layout.
     */
    public void setState(int state) {
        if (state == SignUtils.STATE_NO_DATA) {
            imgBgTitle.setBackgroundResource(R.drawable.no_result);
            tvTitle.setText(getResources().getString(R.string.xk_data_empty));
            // Only the no-data state hides the button, so no click reaches the listener in that
            // state.
            btnRefresh.setVisibility(View.GONE);
        } else if (state == SignUtils.STATE_FETCH_FAILED) {
            imgBgTitle.setBackgroundResource(R.drawable.no_network);
            tvTitle.setText(getResources().getString(R.string.xk_request_failed));
            btnRefresh.setVisibility(View.VISIBLE);
            // The label is set from a literal here rather than a string resource.
            btnRefresh.setText("重新刷新");
        } else if (state == SignUtils.STATE_NO_NETWORK) {
            imgBgTitle.setBackgroundResource(R.drawable.no_network);
            tvTitle.setText(getResources().getString(R.string.xk_no_net));
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText("重新刷新");
        }else {
            imgBgTitle.setBackgroundResource(R.drawable.no_result);
            tvTitle.setText(getResources().getString(R.string.xk_search_empty));
            // The fallback branch makes the button visible again, since a previous no-data call
            // may have hidden it.
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText("清空筛选");
        }
    }

    public void setOnBtnClickListener(IEmptyViewListener iEmptyViewListener) {
        // Each call replaces the button's earlier click listener; passing null still installs a
        // listener, whose null check makes taps do nothing.
        btnRefresh.setOnClickListener(v -> {
            if (iEmptyViewListener != null) {
                iEmptyViewListener.onClickListener();
            }
        });
    }


    public interface IEmptyViewListener {
        void onClickListener();
    }

}
