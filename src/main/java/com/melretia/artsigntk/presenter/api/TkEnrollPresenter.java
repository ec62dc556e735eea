/*
 * Checks enrollment status for a chosen model and picks the fragment that shows a major's
 * enrollment form. createFragment dispatches on the model value 1, 2 or 3, and each branch maps a
 * major type to a fragment factory. Shared fragments such as TkDanceFragment and SportsFragment
 * receive a model name string, the same one getModeName returns for that model. Unmatched models
 * or major types yield null, so a caller has to handle a null result.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollView;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.ui.fragment.DKQYFragment;
import com.melretia.artsigntk.ui.fragment.DKSYFragment;
import com.melretia.artsigntk.ui.fragment.DKWDFragment;
import com.melretia.artsigntk.ui.fragment.DKXQFragment;
import com.melretia.artsigntk.ui.fragment.SportsFragment;
import com.melretia.artsigntk.ui.fragment.TkDanceFragment;
import com.melretia.artsigntk.ui.fragment.TkDetailFragment;
import com.melretia.artsigntk.ui.fragment.TkMusicDanceFragment;
import com.melretia.artsigntk.ui.fragment.TkMusicQYFragment;
import com.melretia.artsigntk.ui.fragment.TkMusicSYFragment;
import com.melretia.artsigntk.ui.fragment.ZsbQyFragment;
import com.melretia.artsigntk.ui.fragment.ZsbSyFragment;
import com.melretia.artsigntk.ui.fragment.ZsbWdFragment;

import java.util.HashMap;
import java.util.Map;

public class TkEnrollPresenter extends BasePresenter<CheckEnrollView> {

    /**
     * The endpoint comes from the caller, and only enrollModel is added to the body.
     */
    public void checkEnroll(String url, String currentModel) {
        Map<String, String> body = new HashMap<>();
        body.put("enrollModel", currentModel);
        requestPost(url, body, TkCheckEnroll.class, new ResultCallback<TkCheckEnroll>() {
            @Override
            public void onSuccess(TkCheckEnroll data) {
                // The response is passed on without any check here.
                getView().showCheckEnroll(data);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Any failure is reported through showRequestFailed.
                getView().showRequestFailed();
            }
        });
    }

    /**
     * For example, currentModel 2 with majorType 6 goes to createDkFragment and returns
     * TkDanceFragment with "对口".
     */
    public BaseFragment createFragment(int currentModel, int majorType, TKEntry.MajorInfosBean data) {
        if (currentModel == 1) {
            return createTkFragment(majorType, data);
        } else if (currentModel == 2) {
            return createDkFragment(majorType, data);
        } else if (currentModel == 3) {
            return createZsbFragment(majorType, data);
        }
        return null;
    }

    private BaseFragment createTkFragment(int majorType, TKEntry.MajorInfosBean data) {
        switch (majorType) {
            // Types 3 and 5 fall through to one fragment. The string passed to TkDanceFragment and
            // SportsFragment matches getModeName(1).
            case 3:
            case 5:
                return TkDetailFragment.newInstance(data);
            case 10:
                return TkDanceFragment.newInstance(data, "统考");
            case 13:
                return TkMusicDanceFragment.newInstance(data);
            case 11:
                return TkMusicQYFragment.newInstance(data);
            case 12:
                return TkMusicSYFragment.newInstance(data);
            case 14:
                return SportsFragment.newInstance(data, "统考");
        }
        return null;
    }

    private BaseFragment createDkFragment(int majorType, TKEntry.MajorInfosBean data) {
        // The same major code can map differently per model. Here 3 gives DKSYFragment, while
        // createZsbFragment gives ZsbSyFragment and createTkFragment gives TkDetailFragment.
        if (majorType == 3) {
            return DKSYFragment.newInstance(data);
        } else if (majorType == 2) {
            return DKQYFragment.newInstance(data);
        } else if (majorType == 7) {
            return DKWDFragment.newInstance(data);
        } else if (majorType == 5) {
            return DKXQFragment.newInstance(data);
        } else if (majorType == 6) {
            return TkDanceFragment.newInstance(data, "对口");
        } else if (majorType == 14) {
            return SportsFragment.newInstance(data, "对口");
        }
        return null;
    }

    private BaseFragment createZsbFragment(int majorType, TKEntry.MajorInfosBean data) {
        if (majorType == 3) {
            return ZsbSyFragment.newInstance(data);
        } else if (majorType == 2) {
            return ZsbQyFragment.newInstance(data);
        } else if (majorType == 6) {
            return ZsbWdFragment.newInstance(data);
        } else if (majorType == 5) {
            // Type 5 reuses the dance fragment here, whereas in the dk branch 5 gives
            // DKXQFragment.
            return TkDanceFragment.newInstance(data, "专升本");
        } else if (majorType == 14) {
            return SportsFragment.newInstance(data, "专升本");
        }
        return null;
    }

    /**
     * Any value other than 1, 2 or 3 returns null, which matches createFragment's dispatch.
     */
    public String getModeName(int modelValue) {
        if (modelValue == 1) return "统考";
        if (modelValue == 2) return "对口";
        if (modelValue == 3) return "专升本";
        return null;
    }
}
