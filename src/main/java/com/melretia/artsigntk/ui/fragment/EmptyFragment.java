/*
 * A BaseFragment subclass with no members of its own.
 */
package com.melretia.artsigntk.ui.fragment;

import com.melretia.artsigntk.ui.BaseFragment;

public class EmptyFragment extends BaseFragment {
}
