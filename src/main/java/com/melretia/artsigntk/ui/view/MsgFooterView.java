/*
 * A footer row inflated from item_msg_footer. Its one text view, id tv_empty, shows whatever text
 * the caller sets.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class MsgFooterView extends LinearLayout {

    private TextView tvFooter;

    public MsgFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_msg_footer, this, true);
        tvFooter = findViewById(R.id.tv_empty);
    }

    public void setFooterText(String value) {
        tvFooter.setText(value);
    }
}
