/*
 * A full-size placeholder for an empty list, with a message and an optional button. The
 * constructor inflates view_list_empty and sets match-parent layout params. setTxt changes the
 * message, and setBtnClick makes the button visible and passes on its taps.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class EmptyListView extends LinearLayout {
    private TextView tvTitle;
    private Button button;

    public EmptyListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_list_empty, this, true);
        tvTitle = findViewById(R.id.tv_title);
        button = findViewById(R.id.btn_ticket_List);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTxt(String txt) {
        tvTitle.setText(txt);
    }


    public interface IBtnClickListener {
        void btnTicketClick();
    }

    public void setBtnClick(IBtnClickListener btnClick) {
        button.setVisibility(VISIBLE);
        // A null listener still shows the button, and taps are then ignored.
        button.setOnClickListener(view -> {
            if (btnClick != null) {
                btnClick.btnTicketClick();
            }
        });
    }
}
