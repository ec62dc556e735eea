/*
 * Connects a ZsbWdFragment to its inflated layout. The constructor looks up four required
 * ExamCommonView children by id and assigns them to the fragment. Clicks on the piece, exam-time
 * and genre views go to onViewClicked through debouncing listeners. unbind undoes all of this
 * once; a second call finds target null and throws IllegalStateException.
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

public class ZsbWdFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the sign that the bindings are gone.
     */
    private ZsbWdFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners; btnAddress has no
     * listener.
     */
    private View viewQuMu;
    private View viewExamTime;
    private View viewTiCai;

    @UiThread
    public ZsbWdFragment_ViewBinding(final ZsbWdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so a
        // layout change shows up here, at bind time.
        view = Utils.findRequiredView(source, R.id.btn_quMu, "field 'btnQuMu' and method 'onViewClicked'");
        target.btnQuMu = Utils.castView(view, R.id.btn_quMu, "field 'btnQuMu'", ExamCommonView.class);
        viewQuMu = view;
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
        // The address view is only assigned, not made clickable, which matches its absence from
        // the cases in onViewClicked.
        target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
        view = Utils.findRequiredView(source, R.id.btn_tiCai, "field 'btnTiCai' and method 'onViewClicked'");
        target.btnTiCai = Utils.castView(view, R.id.btn_tiCai, "field 'btnTiCai'", ExamCommonView.class);
        viewTiCai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZsbWdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnQuMu = null;
        target.btnExamTime = null;
        target.btnAddress = null;
        target.btnTiCai = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment, so the
        // views stop referencing it.
        viewQuMu.setOnClickListener(null);
        viewQuMu = null;
        viewExamTime.setOnClickListener(null);
        viewExamTime = null;
        viewTiCai.setOnClickListener(null);
        viewTiCai = null;
    }
}
