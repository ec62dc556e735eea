/*
 * Connects a ZsbQyFragment to its inflated layout. The constructor looks up three ExamCommonView
 * children by id and stores them in the fragment's fields. Clicks on the sing-name and exam-time
 * views go to the fragment's onViewClicked through debouncing listeners. unbind reverses all of
 * this and may run only once, because a second call finds target null and throws.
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

public class ZsbQyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ZsbQyFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; btnAddress gets no
     * listener, so it has no field of its own.
     */
    private View viewSingName;
    private View viewExamTime;

    @UiThread
    public ZsbQyFragment_ViewBinding(final ZsbQyFragment target, View source) {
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
        view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
        target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
        viewExamTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call and fails if the layout
        // lacks the id.
        target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZsbQyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSingName = null;
        target.btnExamTime = null;
        target.btnAddress = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes that capture it.
        viewSingName.setOnClickListener(null);
        viewSingName = null;
        viewExamTime.setOnClickListener(null);
        viewExamTime = null;
    }
}
