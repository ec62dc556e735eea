package com.melretia.artsigntk.ui.listener;

import android.transition.Transition;

/**
 * A transition listener that only has to say what happens at the end.
 */
public abstract class TransitionEndListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
