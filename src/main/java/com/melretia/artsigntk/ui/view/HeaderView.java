/*
 * A header with a title and a content text. Only the Context constructor inflates view_header and
 * binds the two text views, so setText needs an instance built that way.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;

public class HeaderView extends RelativeLayout {


    private TextView tvTitle, tvContent;

    public HeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null argument shows as the text "null".
     */
    public void setText(String title, String content) {
        tvTitle.setText("" + title);
        tvContent.setText("" + content);
    }
}
