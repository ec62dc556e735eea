/*
 * Binds LoginActivity's annotated views. The constructor looks up each required view in the source
 * hierarchy and stores it in the activity's fields. It routes clicks on the next button, the close
 * button and the forgot-password text to onViewClicked. unbind reverses this by nulling the
 * injected fields and removing the three click listeners. It may run only once, because a second
 * call finds target null and throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check at the start of unbind relies on this.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; close and
     * forgot-password have no field in the activity.
     */
    private View viewBtnNext;

    private View viewForgetPwd;

    private View viewClose;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
        // which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onViewClicked'");
        viewForgetPwd = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.btnNext = null;
        target.main = null;
        target.tvRegister = null;
        target.tvBottom = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
    }
}
