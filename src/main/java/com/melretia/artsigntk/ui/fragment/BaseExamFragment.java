/*
 * Template for exam fragments: a subclass names the layout, the views are bound with ButterKnife,
 * and the subclass then sets them up. onCreateView inflates the layout and keeps the Unbinder.
 * onViewCreated calls initViews once the views exist, and onDestroyView releases the bindings.
 */
package com.melretia.artsigntk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melretia.artsigntk.ui.BaseFragment;

public abstract class BaseExamFragment extends BaseFragment {
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    abstract int getLayoutId();

    /**
     * Called after binding, so the subclass's bound view fields are already set when it runs.
     */
    abstract void initViews();

}
