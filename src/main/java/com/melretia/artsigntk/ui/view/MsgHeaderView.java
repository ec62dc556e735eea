/*
 * A message-list header that shows a sentence with the unread count above a divider line, set by
 * setMsgText.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class MsgHeaderView extends LinearLayout {
    private TextView tvMsg;
    private View line;

    public MsgHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_msg_header, this, true);
        tvMsg = findViewById(R.id.tv_msg);
        line = findViewById(R.id.line);
    }

    /**
     * A null count clears the text and hides the line. Zero or a negative count shows the
     * no-unread sentence, and a count of 5 shows "您有5条未读消息".
     */
    public void setMsgText(Integer unreadCount) {
        if (unreadCount == null) {
            tvMsg.setText("");
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
            if (unreadCount <= 0) {
                tvMsg.setText("您没有未读消息");
            } else {
                tvMsg.setText("您有" + unreadCount + "条未读消息");
            }
        }

    }
}
