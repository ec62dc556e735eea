/*
 * Connects a ZsbSyFragment to its inflated layout. The constructor finds four required
 * ExamCommonView children by id and assigns them to the fragment's fields. Clicks on the
 * sing-name, accompaniment and exam-time views go to onViewClicked through debouncing listeners,
 * which drop rapid repeat taps. unbind clears the fields and listeners and may run only once; a
 * second call throws.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.ExamCommonView;

public class ZsbSyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private ZsbSyFragment target;

    /**
     * Each clickable view is held so its listener can be removed later; btnAddress is bound
     * without a listener and needs no such field.
     */
    private View viewExamTime;
    private View viewSingName;
    private View viewBanZou;

    @UiThread
    public ZsbSyFragment_ViewBinding(final ZsbSyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_singName, "field 'btnSingName' and method 'onViewClicked'");
        target.btnSingName = Utils.castView(view, R.id.btn_singName, "field 'btnSingName'", ExamCommonView.class);
        viewSingName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_banZou, "field 'btnBanZou' and method 'onViewClicked'");
        target.btnBanZou = Utils.castView(view, R.id.btn_banZou, "field 'btnBanZou'", ExamCommonView.class);
        viewBanZou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
        target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
        viewExamTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast used above in one call, and fails if
        // the id is missing from the layout.
        target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZsbSyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSingName = null;
        target.btnBanZou = null;
        target.btnExamTime = null;
        target.btnAddress = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous classes that capture it.
        viewSingName.setOnClickListener(null);
        viewSingName = null;
        viewBanZou.setOnClickListener(null);
        viewBanZou = null;
        viewExamTime.setOnClickListener(null);
        viewExamTime = null;
    }
}
