package com.melretia.artsigntk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

/**
 * Offers a new version: its description, the update button (whose text the download turns into
 * its progress) and, unless the update is forced, a button to skip it.
 */
public class AppUpdateDialog extends Dialog {

    /**
     * Called when the update button is pressed; the dialog stays open to show the download.
     */
    public interface OnUpdateListener {
        void onUpdate();
    }

    private final Button btnUpdate;

    /**
     * updateFlag 1 forces the update: the dialog then can't be skipped or cancelled.
     */
    public AppUpdateDialog(Context context, int updateFlag, String updateDesc, OnUpdateListener listener) {
        super(context, R.style.enroll_dialog);
        setContentView(R.layout.view_app_update_dialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The same width as the app's other dialogs: 75.6% of the screen.
        lp.width = (int) (AppUtil.getScreenSize(context).x * 0.756);
        getWindow().setAttributes(lp);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        btnUpdate = findViewById(R.id.btn_update);
        tvContent.setText(updateDesc);
        btnUpdate.setOnClickListener(v -> listener.onUpdate());

        boolean forced = updateFlag == 1;
        setCancelable(!forced);
        setCanceledOnTouchOutside(false);
        tvCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setBtnEnable(boolean enable) {
        btnUpdate.setEnabled(enable);
    }

    public void setBtnText(String text) {
        btnUpdate.setText(text);
    }
}
