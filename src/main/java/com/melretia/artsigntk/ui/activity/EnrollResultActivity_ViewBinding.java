/*
 * Links the seven view fields of EnrollResultActivity to views looked up by id under a source
 * view, and clears them again. The constructor fills each field with the view of matching id and
 * type. unbind sets every field back to null and may run only once per binding.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnrollResultActivity_ViewBinding implements Unbinder {
    private EnrollResultActivity target;

    @UiThread
    public EnrollResultActivity_ViewBinding(EnrollResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails at once, and the message names the field
        // involved.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", CircleImageView.class);
        target.tvKsh = Utils.findRequiredViewAsType(source, R.id.tv_ksh, "field 'tvKsh'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnrollResultActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.toolbar = null;
        target.bottomBtn = null;
        target.tvName = null;
        target.imgTx = null;
        target.tvKsh = null;
        target.scrollView = null;
    }
}
