package com.melretia.artsigntk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.melretia.artsigntk.R;

/**
 * The loading dialog: img_progress plays the swipe_list animation while the dialog is shown.
 */
public class MyDialog extends Dialog {

    private final AnimationDrawable progressAnim;

    public MyDialog(Context context) {
        super(context, R.style.enroll_dialog);
        setContentView(R.layout.view_loading_dialog);
        ImageView imgProgress = findViewById(R.id.img_progress);
        // swipe_list is an animation-list, so the drawable is an AnimationDrawable.
        progressAnim = (AnimationDrawable) imgProgress.getDrawable();
    }

    /**
     * false keeps the dialog up against the back key and taps outside, so only dismiss closes it.
     */
    public void setCancelableState(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        progressAnim.start();
    }

    @Override
    protected void onStop() {
        progressAnim.stop();
        super.onStop();
    }
}
