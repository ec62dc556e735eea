/*
 * Fetches the user profile as raw JSON, parses it, stores the user info and reports the status
 * code to the view. postStringWithToken is used instead of the base requestPost, so this class
 * does the parsing, the attached check and the hiding of the loading indicator itself.
 * logoutWithMessage forwards to the inherited logout.
 */
package com.melretia.artsigntk.presenter.api;

import com.google.gson.Gson;
import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.presenter.BaseResultEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.UserInfoStatusView;
import com.melretia.artsigntk.ui.listener.StringPairCallback;
import com.melretia.artsigntk.utils.HttpUtil;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.gson.TypeBuilder;

public class UserInfoPresenter extends BasePresenter<UserInfoStatusView> {

    public void loadUserInfo(){
        // getView() is read when the call is made, so the view must be attached at that moment.
        // Only the callbacks check isViewAttached.
        HttpUtil.getInstance().postStringWithToken(
                getView().getContext(), "appuser/getUserinfo",
                null, new StringPairCallback() {
                    @Override
                    public void onSuccess(String body) {
                        // The answer can arrive after detachView (the screen was left).
                        if (!isViewAttached()) {
                            return;
                        }
                        // TypeBuilder builds the parameterised type
                        // BaseResultEntry<BindInfoEntry>, so Gson knows that datas is a
                        // BindInfoEntry.
                        BaseResultEntry<BindInfoEntry> result = new Gson().fromJson(body,TypeBuilder
                                .newInstance(BaseResultEntry.class)
                                .addTypeParam(BindInfoEntry.class)
                                .build());
                        // A null result or missing statusCode shows a toast and hides loading.
                        if(result != null && result.getStatusCode() != null ){
                            int statusCode = result.getStatusCode();
                            // The user info is saved only for status 200 with both datas and
                            // userInfo present. The save happens before the view hears the result.
                            if(statusCode == 200 && result.getDatas() != null
                                    && result.getDatas().getUserInfo() != null){
                                MineDataManager.getInstance().saveUserInfo(result.getDatas().getUserInfo());
                            }
                            // Any status, 200 or not, is passed on with the message, so the view
                            // decides what a non-200 code means.
                            getView().showUserInfoStatus(statusCode,result.getMessage());
                            getView().hideLoading();
                        }else {
                            getView().showToast("服务器异常");
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The error text from onFailure is shown as is.
                        getView().hideLoading();
                        getView().showToast(errMsg);
                    }
                });
    }

    /**
     * The message is passed to the inherited logout unchanged.
     */
    public void logoutWithMessage(String message){
        logout(message);
    }
}
