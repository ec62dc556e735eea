/*
 * Shares network request handling across presenters bound to a BaseView. attachView must come
 * before any request, since each request method and each HTTP callback returns silently while no
 * view is attached. A successful body is parsed into BaseResultEntry and dispatched by status
 * code, either to the ResultCallback or to logout and redirect paths; transport failures go
 * through a connectivity check. The onStatus flags passed to callbacks can be turned into
 * SignUtils states by getErrorCode.
 */
package com.melretia.artsigntk.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseActivity;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.ui.listener.StringPairCallback;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.VindicateActivity;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.HttpUtil;
import com.melretia.artsigntk.utils.SignUtils;
import com.melretia.artsigntk.utils.gson.TypeBuilder;
import com.melretia.artsigntk.utils.PushBinder;

import java.util.Map;

/**
 * Presenter 基类：处理网络请求、Token 失效、网络错误等通用逻辑
 * @param <V> 对应的 View 类型
 */
public class BasePresenter<V extends BaseView> {
    /** 请求结束后是否自动隐藏 Loading */
    public boolean hideLoadingOnFinish = true;
    /** 网络错误时是否显示 Toast（默认开启） */
    protected boolean showToastEnabled = true;
    /**
     * Null whenever no view is attached; the request paths check it before touching the view or
     * its context.
     */
    private V view;
    /**
     * Set to null by detachView; the request methods only use it after the attached check passes,
     * and attachView fetches it again.
     */
    private HttpUtil httpClient;

    public BasePresenter() {
        httpClient = HttpUtil.getInstance();
    }

    /**
     * 绑定 View
     * @param view 视图实例
     */
    public void attachView(V view) {
        this.view = view;
        // Fetching the client again makes a presenter usable after a detachView and a new
        // attachView.
        this.httpClient = HttpUtil.getInstance();
    }

    /**
     * 解绑 View，释放引用
     */
    public void detachView() {
        this.httpClient = null;
        this.view = null;
    }

    /** View 是否已绑定 */
    public boolean isViewAttached() {
        return this.view != null;
    }

    /** 获取已绑定的 View */
    public V getView() {
        return view;
    }

    /** 获取 Context（基于绑定的 View） */
    public Context getContext(){
        // Dereferences the view, so it needs an attached view.
        return view.getContext();
    }

    /**
     * 发送请求（HttpUtil.postStringWithCacheToken）
     * @param url Url
     * @param map 参数
     * @param tClass 响应数据类型
     * @param resultCallback 结果回调
     * @param <T> 响应数据类型
     */
    public <T> void requestPostWithCacheToken(String url,Map<String, String> map,final Class<T> tClass,final ResultCallback<T> resultCallback) {
        if (!isViewAttached()) {
            return;
        }
        // With no callback the request is never sent, not merely left unanswered.
        if (resultCallback == null) {
            return;
        }
        // This goes through postStringWithCacheToken. requestPost uses postStringWithToken and
        // requestPostToCfgServer uses postStringToCfgServer; otherwise the three are identical.
        httpClient.postStringWithCacheToken(getContext(), url, map, new StringPairCallback() {
            @Override
            public void onSuccess(String body) {
                // The view may have been detached while the request was in flight; the result is
                // then dropped and hideLoading is skipped.
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(body, tClass, resultCallback);
                // Setting hideLoadingOnFinish to false keeps the loading indicator showing after
                // this response.
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                handleNetworkError(resultCallback, errMsg);
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 发送请求（HttpUtil.postStringWithToken）
     * @param url Url
     * @param map 参数
     * @param tClass 响应数据类型
     * @param resultCallback 结果回调
     * @param <T> 响应数据类型
     */
    public <T> void requestPost(String url,Map<String, String> map,final Class<T> tClass,final ResultCallback<T> resultCallback) {
        if (!isViewAttached()) {
            return;
        }
        if (resultCallback == null) {
            return;
        }
        httpClient.postStringWithToken(getContext(), url, map, new StringPairCallback() {
            @Override
            public void onSuccess(String body) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(body, tClass, resultCallback);
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                handleNetworkError(resultCallback, errMsg);
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 发送请求（HttpUtil.postStringToCfgServer）
     * @param url Url
     * @param map 参数
     * @param tClass 响应数据类型
     * @param resultCallback 结果回调
     * @param <T> 响应数据类型
     */
    public <T> void requestPostToCfgServer(String url,Map<String, String> map,final Class<T> tClass,final ResultCallback<T> resultCallback) {
        if (!isViewAttached()) {
            return;
        }
        if (resultCallback == null) {
            return;
        }
        httpClient.postStringToCfgServer(getContext(), url, map, new StringPairCallback() {
            @Override
            public void onSuccess(String body) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(body, tClass, resultCallback);
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                handleNetworkError(resultCallback, errMsg);
                if (hideLoadingOnFinish) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 统一解析与分发响应：
     * - 200：成功（包含 datas 时回调 onSuccess，否则标记数据异常）
     * - 901/902：会话过期，触发登出
     * - 505：跳转 VindicateActivity
     * - 其他非 200：回调异常信息并 Toast
     * @param responseStr 响应字符串（JSON）
     * @param tClass 响应数据类型
     * @param resultCallback 结果回调
     * @param <T> 响应数据类型
     */
    private <T> void handleResponse(String responseStr,final Class<T> tClass,final ResultCallback<T> resultCallback) {
        // TypeBuilder builds the parameterized type BaseResultEntry<T> so that datas is
        // deserialized as tClass rather than a generic map; Gson returns null for an empty body,
        // which falls to the else branch.
        BaseResultEntry result = new Gson().fromJson(responseStr,TypeBuilder.newInstance(BaseResultEntry.class).addTypeParam(tClass).build());
        if(result != null && result.getStatusCode() != null){
            if(result.getStatusCode() == 200){
                if(result.getDatas() != null){
                    // The cast is unchecked; it holds because datas was deserialized with tClass.
                    resultCallback.onSuccess((T) result.getDatas());
                }else{
                    // (true, true) maps to SignUtils.STATE_NO_DATA in getErrorCode.
                    resultCallback.onStatus(true,true,"数据异常");
                }
            }else if(result.getStatusCode() == 902 || result.getStatusCode() == 901){
                // The subclass hook runs before logout clears local data, and the server message
                // becomes the login screen's extra.
                onSessionExpired();
                logout(result.getMessage());
            }else if(result.getStatusCode() == 505){
                navigateToVindicate();
            }else {
                // Any other code, e.g. 500, gives onStatus(true, true, "500") and a toast reading
                // ErrorCode：500.
                resultCallback.onStatus(true,true,result.getStatusCode()+"");
                getView().showToast("ErrorCode："+result.getStatusCode());
            }
        }else{
            if(isViewAttached()) {
                getView().showToast("服务器异常");
                // The flags (true, false) map to SignUtils.STATE_FETCH_FAILED in getErrorCode.
                resultCallback.onStatus(true,false,"数据异常");
            }
        }
    }

    /**
     * 网络异常处理：根据当前连通性提示并回调
     * @param resultCallback 结果回调
     * @param errMsg 错误信息
     * @param <T> 响应数据类型
     */
    private <T> void handleNetworkError(final ResultCallback<T> resultCallback,final String errMsg) {
        // Connectivity is checked at failure time to tell "no network" apart from "server
        // unreachable". onStatus then gets (false, false) → STATE_NO_NETWORK or (true, false) →
        // STATE_FETCH_FAILED.
        boolean isNetworkConnected = isNetworkAvailable();
        if(!isNetworkConnected){
            // The toast can be turned off through showToastEnabled, but the callback below is
            // always invoked.
            if (showToastEnabled) {
                getView().showToast("网络未连接，请检查网络");
            }
        }else{
            if (showToastEnabled) {
                getView().showToast("连接服务器失败");
            }
        }
        resultCallback.onStatus(isNetworkConnected,false,errMsg);
    }

    /**
     * 根据网络状态与响应状态生成错误码
     * @param isNetOk 网络是否连通
     * @param isServerErr 响应状态
     * @return STATE_NO_NETWORK/STATE_FETCH_FAILED/STATE_NO_DATA
     */
    public int getErrorCode(boolean isNetOk,boolean isServerErr){
        // No network → STATE_NO_NETWORK; network but no usable response → STATE_FETCH_FAILED; a
        // response with a bad status → STATE_NO_DATA.
        int errorState;
        // Network is tested first, so (false, true) still gives STATE_NO_NETWORK.
        if(!isNetOk){
            errorState = SignUtils.STATE_NO_NETWORK;
        }else if(!isServerErr){
            errorState = SignUtils.STATE_FETCH_FAILED;
        }else{
            errorState = SignUtils.STATE_NO_DATA;
        }
        return errorState;
    }

    /**
     * 会话失效或异常登出：清理缓存并跳转登录页
     * @param jumpData 跳转登录页携带的提示文案
     */
    protected void logout(String jumpData){
        // Unbinding the push account runs before the context check, so it happens even when no
        // activity is available.
        PushBinder.getInstance().unbindAccount();
        // The cast assumes the view's context is a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity == null) {
            return;
        }
        // Local data, preferences and both static ad ids are all cleared so nothing from the old
        // session survives the switch to login.
        MineDataManager.getInstance().clearAllLocalData();
        AppPrefs.clearPrefs();
        AppPrefs.groupAdId = null;
        AppPrefs.provinceAdId = null;
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing back stack, so Back from the login screen
        // cannot return to the old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("data",jumpData);
        getContext().startActivity(intent);
        // (0, 0) turns off the transition animation for the switch to login.
        baseActivity.overridePendingTransition(0,0);
    }

     /**
     * 状态码 505 时跳转至 VindicateActivity
      */
    private void navigateToVindicate() {
        // Same BaseActivity cast as logout, needed for overridePendingTransition.
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity == null) {
            return;
        }
        Intent intent = new Intent(getContext(), VindicateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
        // Uses the fade-in and fade resources rather than turning the animation off.
        baseActivity.overridePendingTransition(R.anim.anim_alpha_in,R.anim.anim_alpha_no);
    }

    /**
     * 当前网络是否可用
     * @return true 可用，false 不可用
     */
    public boolean isNetworkAvailable() {

        // The application context is used to obtain the system service, not the view's own
        // context.
        ConnectivityManager mgrConn = (ConnectivityManager) getContext()
                .getApplicationContext()
                .getSystemService(
                        android.content.Context.CONNECTIVITY_SERVICE);


        // With no connectivity service the network counts as unavailable.
        if (mgrConn == null) {
            return false;
        }
        NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return networkInfo != null && networkInfo.isAvailable();

    }

    /**
     * 在会话失效时触发的钩子，可在子类中覆写
     */
    protected void onSessionExpired() {
    }

}
