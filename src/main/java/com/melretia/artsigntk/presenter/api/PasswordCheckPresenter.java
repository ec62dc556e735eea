/*
 * Posts a password to the check endpoint and passes the TestCodeInfoEntry reply to the view
 * without looking at its code. The onStatus handler is empty, so a failed request calls nothing on
 * the view and leaves it waiting.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeSubmitView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PasswordCheckPresenter extends BasePresenter<TestCodeSubmitView> {

    /**
     * 校验密码。
     */
    public void checkPassword(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("password", password);
        requestPost("appuser/checkPassword", map, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry testCodeInfoEntry) {
                getView().showPasswordChecked(testCodeInfoEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });
    }

}
