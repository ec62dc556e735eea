/*
 * Binds InputSetPwdActivity's edit text, button and root layout for ButterKnife and routes clicks
 * on btn_next and back to onViewClicked. The constructor must find every listed id in the source
 * view. unbind clears the three fields and both listeners, and it fails if called twice.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class InputSetPwdActivity_ViewBinding implements Unbinder {
    private InputSetPwdActivity target;

    private View btnNextView;
    private View backView;

    @UiThread
    public InputSetPwdActivity_ViewBinding(InputSetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws when et_pwd is missing or is not a DeleteEditText.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        // One lookup serves both the button field and its click listener.
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root must be a LinearLayout here, which matches the field type in the activity.
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputSetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.btnNext = null;
        target.main = null;

        // Listeners are removed through the kept views because the activity's fields no longer
        // point to them.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
