/*
 * Binds InputPwdActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and wires btn_next and
 * back to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and removing both listeners, and it may run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class InputPwdActivity_ViewBinding implements Unbinder {
    private InputPwdActivity target;

    private View btnNextView;
    private View backView;

    @UiThread
    public InputPwdActivity_ViewBinding(InputPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        // The button view is kept here so unbind can still remove its listener after the
        // activity's field has been nulled.
        btnNextView = view;
        // DebouncingOnClickListener ignores further clicks until it re-arms, so a quick double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // back has no field in the activity; it is looked up only so the click handler can be
        // attached.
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
        InputPwdActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.btnNext = null;
        target.main = null;
        target.tvContent = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
