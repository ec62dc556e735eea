/*
 * A form row with a title and a value, configured from XML attributes, in one of two layouts:
 * style 1 shows a hint text with an image, and any other style shows plain content text. The
 * constructor reads the title, content, color, style, three text sizes and row height, with dp
 * defaults, then inflates the layout and applies them through initView. In style 1 the content
 * attribute works as the placeholder. setContent restores it for an empty value and colors a real
 * value green. getText returns "" while "请输入" or "请选择" is shown.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

public class ExamCommonView extends RelativeLayout {


    private TextView tvTitle;
    private ImageView imgContent;
    private TextView tvTxtContent;
    private TextView tvHint;
    private RelativeLayout rootView;

    private String title;
    private String content;
    private int contentColor;
    /**
     * Only the value 1 selects the text-and-image style; every other value falls into the
     * text-only branches.
     */
    private int itemStyle;
    private int titleSize;
    private int hintSize;
    private int contentSize;
    private int viewHeight;

    private final int TxtAndImgStyle = 1;
    private final int onlyTxtStyle = 2;

    public ExamCommonView(Context context) {
        super(context);
    }

    public ExamCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExamCommonView);
        title = typedArray.getString(R.styleable.ExamCommonView_ecv_title);
        content = typedArray.getString(R.styleable.ExamCommonView_ecv_content);
        contentColor = typedArray.getColor(R.styleable.ExamCommonView_ecv_contentColor, Color.parseColor("#FF00897B"));
        itemStyle = typedArray.getInt(R.styleable.ExamCommonView_ecv_itemStyle, TxtAndImgStyle);
        // Sizes are read in pixels, with dp defaults converted by AppUtil.dpToPx. They are applied
        // later with COMPLEX_UNIT_PX, so they are not scaled a second time.
        titleSize = typedArray.getDimensionPixelSize(R.styleable.ExamCommonView_ecv_titleSize, AppUtil.dpToPx(context, 18.0F));
        hintSize = typedArray.getDimensionPixelSize(R.styleable.ExamCommonView_ecv_hintSize, AppUtil.dpToPx(context, 17.0F));
        contentSize = typedArray.getDimensionPixelSize(R.styleable.ExamCommonView_ecv_contentSize, AppUtil.dpToPx(context, 17.0F));
        viewHeight = typedArray.getDimensionPixelSize(R.styleable.ExamCommonView_ecv_viewHeight, AppUtil.dpToPx(context, 77.0F));
        // All attributes are read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_common_exam, this, true);
        tvTitle = findViewById(R.id.tv_title);
        imgContent = findViewById(R.id.img_content);
        tvTxtContent = findViewById(R.id.tv_txt_contents);
        tvHint = findViewById(R.id.tv_hint);
        rootView = findViewById(R.id.rl_main);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvTxtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Edits rl_main's existing params in place, without calling setLayoutParams.
        layoutParams.height = viewHeight;
        initView();


    }

    private void initView() {
        // A missing title attribute leaves title null, which shows as "null".
        tvTitle.setText("" + title);
        if (itemStyle == TxtAndImgStyle) {
            tvHint.setTextColor(contentColor);
            tvHint.setText(content);
        } else {
            tvTxtContent.setText(content);
            tvTxtContent.setTextColor(contentColor);
        }
        boolean isTxtAndImgStyle = itemStyle == TxtAndImgStyle;
        tvTxtContent.setVisibility(isTxtAndImgStyle ? GONE : VISIBLE);
        tvHint.setVisibility(isTxtAndImgStyle ? VISIBLE : GONE);
        imgContent.setVisibility(isTxtAndImgStyle ? VISIBLE : GONE);
    }

    /**
     * In style 1 the value must not be null, because isEmpty is called on it. An empty string puts
     * back the stored placeholder in contentColor, and any other text shows in green. In the
     * text-only style a null value shows as "null".
     */
    public void setContent(String value) {
        if (itemStyle == TxtAndImgStyle) {
            if (value.isEmpty()) {
                tvHint.setText("" + content);
                tvHint.setTextColor(contentColor);
            } else {
                tvHint.setText("" + value);
                tvHint.setTextColor(getResources().getColor(R.color.Green));
            }
        } else {
            tvTxtContent.setText("" + value);
        }
    }

    /**
     * Replacing content changes the placeholder that a later empty setContent restores, but does
     * not rewrite the hint text already shown.
     */
    public void setTitle(String title, String content) {
        this.title = title;
        this.content = content;
        tvTitle.setText(title);
    }


    /**
     * Checks the displayed hint against the two placeholder strings. Any other placeholder text is
     * returned as though it were a value.
     */
    public String getText() {
        if (itemStyle == TxtAndImgStyle) {
            if ("请输入".equals(tvHint.getText().toString())
                    || "请选择".equals(tvHint.getText().toString())
            ) {
                return "";
            } else {
                return tvHint.getText().toString();
            }
        } else {
            return tvTxtContent.getText().toString();
        }
    }
}
