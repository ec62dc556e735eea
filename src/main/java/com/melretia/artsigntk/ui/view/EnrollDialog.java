/*
 * A dialog the user cannot dismiss with back, sized to 75.6% of the screen width, showing a title
 * and a message with either one button or a cancel/next pair. setTxt picks the mode: a null next
 * label selects one-button mode and renders the content as HTML, otherwise the content is plain
 * text and both buttons show. Each button reports to the DialogClickCallback, if one is set, and
 * then dismisses the dialog: true for cancel and for the single button, false for next.
 */
package com.melretia.artsigntk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.listener.DialogClickCallback;
import com.melretia.artsigntk.utils.AppUtil;

public class EnrollDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvNext;
    private TextView tvKnow;

    private LinearLayout llBottom;
    public DialogClickCallback mListener;

    public EnrollDialog(Context context) {
        this(context, R.style.enroll_dialog);
    }


    /**
     * The content view is set before initView because the findViewById lookups search that layout.
     * On a 1080 px wide screen the width becomes (int) (1080 * 0.756) = 816 px, and the height
     * stays as the theme sets it.
     */
    public EnrollDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_enroll_dialog);
        // Back and outside touches do not close the dialog, so it closes only through its buttons.
        setCancelable(false);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        Point size = AppUtil.getScreenSize(context);
        int widthMax = size.x;
        int width = (int) (widthMax * 0.756);
        lp.width = width;

        window.setAttributes(lp);
        initView();
    }


    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvNext = findViewById(R.id.tv_next);
        tvKnow = findViewById(R.id.btn_know);
        llBottom = findViewById(R.id.ll_bottom);
    }


    /**
     * Must be called after construction. In one-button mode the cancel label also becomes the
     * single button's text. Calling it again switches modes and registers the listeners again.
     */
    public void setTxt(String title, String content, String cancel, String next) {
        tvTitle.setText(title);
        tvCancel.setText(cancel);
        if (next == null) {
            tvContent.setText(Html.fromHtml(content));
            initOneButtonState();
            tvKnow.setText(cancel);
        } else {
            tvContent.setText(content);
            tvNext.setText(next);
            initTwoButtonState();
        }

    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    private void initOneButtonState() {
        llBottom.setVisibility(View.GONE);
        tvKnow.setVisibility(View.VISIBLE);
        // The listener is read at click time, so setDialogClickCallback may come before or after
        // setTxt.
        tvKnow.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDialogClick(true);
            }
            this.dismiss();
        });
    }


    /**
     * Cancel reports true, the same value as the single button, so the callback cannot tell those
     * two apart.
     */
    private void initTwoButtonState() {
        llBottom.setVisibility(View.VISIBLE);
        tvKnow.setVisibility(View.GONE);
        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDialogClick(true);
            }
            this.dismiss();
        });
        tvNext.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDialogClick(false);
            }
            this.dismiss();
        });
    }


    public void setDialogClickCallback(DialogClickCallback listener) {
        mListener = listener;

    }
}
