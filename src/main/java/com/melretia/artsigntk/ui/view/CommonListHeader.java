/*
 * List header view that inflates view_list_header into itself and fills in its title and content
 * texts.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;

public class CommonListHeader extends LinearLayout {

    private TextView tvTitle,tvContent;

    public CommonListHeader(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_list_header,this,true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    public CommonListHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_list_header,this,true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Both texts are set in one call; there is no setter for only one of them.
     */
    public void setHeaderTxt(String title,String content){
        tvTitle.setText(title);

        tvContent.setText(content);
    }
}
