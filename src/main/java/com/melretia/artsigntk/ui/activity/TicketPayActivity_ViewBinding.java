/*
 * Wires the views of a TicketPayActivity layout into that activity's fields and routes taps on
 * three rows to its onViewClicked. The constructor looks up each view in source by id and fails if
 * a view is missing or has the wrong type. It keeps its own references to the three clickable
 * views. unbind reverses this: it nulls every assigned field, removes the three click listeners,
 * and may run only once per binding.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MyScrollView;

public class TicketPayActivity_ViewBinding implements Unbinder {
    private TicketPayActivity target;
    /**
     * The three clickable views are held here so unbind can clear their listeners; payAli has no
     * matching field on the activity, so this is its only reference.
     */
    private View rlAgreementView;
    private View payWxView;
    private View payAliView;

    @UiThread
    public TicketPayActivity_ViewBinding(final TicketPayActivity target, View source) {
        this.target = target;
        target.tvSelectTicket = Utils.findRequiredViewAsType(source, R.id.tv_selectTicket, "field 'tvSelectTicket'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.imgAgreement = Utils.findRequiredViewAsType(source, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", ImageView.class);
        target.unAli = Utils.findRequiredViewAsType(source, R.id.un_ali, "field 'unAli'", ImageView.class);
        target.radioAli = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radioAli'", ImageView.class);
        // rl_agreement is both stored in a field and given a click handler, so it is first found
        // untyped and then cast; the message names both uses for the error text when the id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
        target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
        this.rlAgreementView = view;
        // A debouncing listener ignores rapid repeated taps; all three rows call the same
        // onViewClicked, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btnHeaderFind = Utils.findRequiredViewAsType(source, R.id.btn_header_find, "field 'btnHeaderFind'", Button.class);
        view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
        target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
        this.payWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // pay_ali needs only a click handler, so it is found without a cast and assigns no
        // activity field.
        this.payAliView = Utils.findRequiredView(source, R.id.pay_ali, "method 'onViewClicked'");
        this.payAliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketPayActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped first, then each field it received is cleared.
        this.target = null;
        target.tvSelectTicket = null;
        target.tvAgreement = null;
        target.imgAgreement = null;
        target.scrollView = null;
        target.toolbar = null;
        target.radioWx = null;
        target.unAli = null;
        target.radioAli = null;
        target.rlAgreement = null;
        target.bottomBtn = null;
        target.tvMoney = null;
        target.btnHeaderFind = null;
        target.payWx = null;
        // Removing the listeners stops the views from reaching the activity through the anonymous
        // handlers, which capture it.
        this.rlAgreementView.setOnClickListener(null);
        this.rlAgreementView = null;
        this.payWxView.setOnClickListener(null);
        this.payWxView = null;
        this.payAliView.setOnClickListener(null);
        this.payAliView = null;
    }
}
