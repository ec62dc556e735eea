/*
 * Bottom action button wrapper that takes its label from the cbb_text attribute; the button starts
 * out disabled and reports taps through BottomBtnClickListener.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melretia.artsigntk.R;

public class CustomBottomButton extends RelativeLayout {

    public CustomBottomButton(Context context) {
        super(context);
    }

    /**
     * Assigned only by the two-argument constructor.
     */
    private Button btn;

    public CustomBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomButton);
        // The text attribute is read as the label. When it is absent, the button shows
        // "确定".
        String txt = array.getString(R.styleable.CustomBottomButton_cbb_text);
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_buttom_button, this, true);
        btn = findViewById(R.id.btn);
        // The button stays disabled until setBtnEnable(true) is called.
        setBtnEnable(false);
        if (txt != null) {
            btn.setText(txt);
        } else {
            btn.setText("确定");
        }
    }

    public CustomBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBtnEnable(boolean enabled) {
        btn.setEnabled(enabled);
    }

    public void setBtnClickListener(BottomBtnClickListener listener) {
        // A null listener is ignored, so any earlier click handler stays in place.
        if (listener == null) {
            return;
        }
        // Each call replaces the previous click handler.
        btn.setOnClickListener(v -> listener.onBottomBtnClick());
    }

    public void setTxt(String txt) {
        btn.setText(txt);
    }

    public interface BottomBtnClickListener {
        void onBottomBtnClick();
    }
}
