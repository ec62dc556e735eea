/*
 * Form row that shows a title and a value in one of two styles. Style 1 shows a hint with an arrow
 * and swaps the hint for the value once setContent gets non-empty text. Any other style shows the
 * value as plain text, without a hint or an arrow. Sizes and height come from XML attributes with
 * dp defaults, and setContent, getContent and setContentBold each act on the text view of the
 * current style.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

public class CustomInputView extends RelativeLayout {
    private int itemStyle = 1;
    private final int TxtAndImgStyle = 1;
    private final int onlyTxtStyle = 2;

    private int viewHeight;
    private int titleSize;
    private int contentSize;
    private int hintSize;

    private TextView tvTitle, tvTxtContent, tvImgContent, tvHint;
    private ImageView imgGo;
    private RelativeLayout rootView;

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomInputView);
        // Defaults are given in dp and converted to px.
        itemStyle = array.getInteger(R.styleable.CustomInputView_civ_itemStyle, TxtAndImgStyle);
        viewHeight = array.getDimensionPixelSize(R.styleable.CustomInputView_civ_viewHeight, AppUtil.dpToPx(context, 68f));
        titleSize = array.getDimensionPixelSize(R.styleable.CustomInputView_civ_titleSize, AppUtil.dpToPx(context, 18f));
        hintSize = array.getDimensionPixelSize(R.styleable.CustomInputView_civ_hintSize, AppUtil.dpToPx(context, 17f));
        contentSize = array.getDimensionPixelSize(R.styleable.CustomInputView_civ_contentSize, AppUtil.dpToPx(context, 17f));
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_custom_input, this, true);
        tvTitle = findViewById(R.id.tv_title);
        imgGo = findViewById(R.id.imgGo);
        tvTxtContent = findViewById(R.id.tvTxtContent);
        tvImgContent = findViewById(R.id.tvImgContent);
        tvHint = findViewById(R.id.tvHint);
        rootView = findViewById(R.id.rl_main);

        // The sizes are already in pixels, so PX keeps setTextSize from scaling them again as sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvImgContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvTxtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);

        // The root row takes the attribute height, which is 68dp by default.
        rootView.getLayoutParams().height = viewHeight;

        setStyle(itemStyle);
    }

    public CustomInputView(Context context) {
        // With null attrs, every attribute falls back to its default, which gives style 1.
        this(context, null);
    }

    public void setStyle(final int style) {
        this.itemStyle = style;
        // In style 1, both value views are hidden until setContent is called.
        if (itemStyle == TxtAndImgStyle) {
            tvTxtContent.setVisibility(GONE);
            tvImgContent.setVisibility(GONE);
            imgGo.setVisibility(VISIBLE);
            tvHint.setVisibility(VISIBLE);

        } else {
            tvTxtContent.setVisibility(VISIBLE);
            imgGo.setVisibility(GONE);
            tvImgContent.setVisibility(GONE);
            tvHint.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        // A null title is shown as empty text.
        if (title == null) {
            title = "";
        }
        tvTitle.setText(title);
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }


    public void setContent(String content, int color) {
        if (itemStyle == TxtAndImgStyle) {
            // For example, setContent("", color) in style 1 hides the value and shows the hint
            // again; the color is applied only to non-empty content.
            if (content == null || content.isEmpty()) {
                tvHint.setVisibility(VISIBLE);
                tvImgContent.setVisibility(GONE);
            } else {
                tvHint.setVisibility(GONE);
                tvImgContent.setVisibility(VISIBLE);
                tvImgContent.setText(content);
                tvImgContent.setTextColor(color);
            }
        } else {
            tvTxtContent.setText(content);
            tvTxtContent.setTextColor(color);
        }
    }

    public String getContent() {
        // Reads only the current style's view, so after setStyle switches styles, a value set
        // earlier is not returned.
        if (itemStyle == TxtAndImgStyle) {
            return tvImgContent.getText().toString();
        } else {
            return tvTxtContent.getText().toString();
        }
    }

    public void setContentBold(Boolean bold) {
        // Uses the default typeface in bold or normal, replacing any custom typeface.
        int style = bold ? Typeface.BOLD : Typeface.NORMAL;
        if (itemStyle == TxtAndImgStyle) {
            tvImgContent.setTypeface(Typeface.defaultFromStyle(style));
        } else {
            tvTxtContent.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

}
