/*
 * A notice dialog sized to a fraction of the screen, with a title, a message and one button. The
 * constructor sets the layout, turns off cancelling and sizes the window before initView looks up
 * the texts. setTxt fills the texts and wires the button to report true to the registered callback
 * and then close.
 */
package com.melretia.artsigntk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.listener.DialogClickCallback;
import com.melretia.artsigntk.utils.AppUtil;

public class DealTimeOutDialog extends Dialog {

    private TextView tvTitle, tvContent, tvCancel;
    public DialogClickCallback mListener;

    public DealTimeOutDialog(Context context) {
        this(context, R.style.enroll_dialog);
    }

    public DealTimeOutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_deal_time_out_dialog);
        // With cancelable off, the back key does not close the dialog, so the button is the way
        // out.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Height is 23.4% and width is 75.6% of the screen size, cut down to int. On a 1080 by
        // 1920 screen that gives 449 by 816 pixels.
        layoutParams.height = (int) (AppUtil.getScreenSize(context).y * 0.234);
        layoutParams.width = (int) (AppUtil.getScreenSize(context).x * 0.756);
        window.setAttributes(layoutParams);
        initView();
    }


    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    /**
     * setDialogClickCallback must be called before the button is clicked, because the click calls
     * mListener without a null check.
     */
    public void setTxt(String title, String content, String cancelStr) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancelStr);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before dismiss.
                mListener.onDialogClick(true);
                dismiss();
            }
        });
    }

    public void setDialogClickCallback(DialogClickCallback mListener) {
        this.mListener = mListener;
    }
}
