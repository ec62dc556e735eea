/*
 * Header view that inflates a layout holding a title text and a button, lets callers set the
 * title, and hands out the button so they can attach its click handling.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class TicketBtnHeaderView extends RelativeLayout {
    private TextView tvTitle;
    private Button btnFind;
    public TicketBtnHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_examticket_btn_header,this,true);
        tvTitle = findViewById(R.id.tv_header_title);
        btnFind = findViewById(R.id.btn_header_find);
    }
    public void setTxtTitle(String title){
        tvTitle.setText(title);
    }

    public Button getHeaderViewBtn(){
        return  btnFind;
    }
}
