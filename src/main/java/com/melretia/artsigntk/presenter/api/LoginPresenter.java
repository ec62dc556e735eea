/*
 * Drives the login screen. It fetches the exam-area config and stores its server addresses in
 * AppPrefs, posts the login form, and builds two clickable texts: one opens the terms web page and
 * one opens registration. Both clickable texts start activities by casting the presenter's context
 * to LoginActivity, so they work only while attached to that activity.
 */
package com.melretia.artsigntk.presenter.api;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melretia.artsigntk.entry.LoginEntry;
import com.melretia.artsigntk.entry.SelectProvinceEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.LoginView;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.OtherWebView;
import com.melretia.artsigntk.ui.activity.RegisterActivity;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录Presenter
 * 封装登录相关的网络请求逻辑
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 加载考试站点数据
     */
    public void loadExamArea() {
        showToastEnabled = false;
        final String url = "config/tk";
        // Uses the config-server request instead of requestPost. On success it only stores values
        // and never calls the view.
        requestPostToCfgServer(url, null, SelectProvinceEntry.class, new ResultCallback<SelectProvinceEntry>() {
            @Override
            public void onSuccess(SelectProvinceEntry selectProvinceEntry) {
                List<SelectProvinceEntry.ExamareasBean> examareas = selectProvinceEntry.getExamareas();
                if (examareas != null && examareas.size() > 0) {  //获取默认的一个值 做后续使用
                    // Only the first area is used. Its API domain is saved with a slash appended,
                    // so X is stored as X/; the file-server domain and area id are stored as
                    // given.
                    SelectProvinceEntry.ExamareasBean bean = examareas.get(0);
                    AppPrefs.saveString("BaseUrl", bean.getApiDomain() + "/");
                    AppPrefs.saveString("Html_Url", bean.getFsDomain());
                    AppPrefs.saveString("Province_Area_id", bean.getAreaId());
                } else {       //没获取到
                    // An empty or missing area list is reported the same way as a failed request.
                    getView().showRequestFailed();
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showRequestFailed();
            }
        });
    }

    /**
     * 登陆
     *
     * @param phone          手机号码
     * @param password       密码
     * @param switchAreaCode 为空则不传
     */
    public void login(final String phone, final String password, final String switchAreaCode) {
        // Posts the phone and password. vcode is added only when switchAreaCode is not null, and
        // the reply goes to showLogin whatever its code.
        final String url = "appuser/login";

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        if (switchAreaCode != null) {
            params.put("vcode", switchAreaCode);
        }
        requestPost(url, params, LoginEntry.class, new ResultCallback<LoginEntry>() {
            @Override
            public void onSuccess(LoginEntry loginEntry) {
                getView().showLogin(loginEntry);
            }

            // When the request itself fails, the view gets no callback.
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });

    }


    /**
     * 设置协议文字
     */
    public SpannableStringBuilder createAgreementSpan(final String uri, final String title, final int requestCode) {
        final String text =
                "点击“登录”，即代表同意服务条款";
        // The prompt has 16 characters with 服 at index 12, so the clickable span is [12, 16), the
        // four-character terms name at the end.
        int start = text.indexOf("服");

        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(text);
        // The link is drawn underlined and white, and a click opens the terms page titled with the
        // fixed 服务条款 text. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end would join the
        // link.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//添加下划线
                ds.setColor(Color.WHITE);//设置字体颜色
            }

            @Override
            public void onClick(View widget) {
                openWebView("服务条款", uri, requestCode);
            }
        }, start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanableInfo;
    }

    /**
     * The url extra is the HTML base from SignUtils with the relative uri appended, and the data
     * extra carries the NeedAnim marker. The launch goes through LoginActivity's
     * startActivityWithAnim with the caller's request code.
     */
    private void openWebView(String title, String uri, int requestCode) {
        Intent intent = new Intent(getContext(), OtherWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("data", "NeedAnim");
        intent.putExtra("url", SignUtils.getHtmlUrl() + uri);
        ((LoginActivity) getContext()).startActivityWithAnim(intent, requestCode);
    }

    /**
     * 设置注册内容
     *
     * @param code 请求码
     */
    public SpannableStringBuilder createRegisterSpan(final int code, String text) {
        // text must contain 立, because the span starts at its first occurrence. A missing
        // character gives -1, which setSpan rejects.
        int start = text.indexOf("立");

        int end = text.lastIndexOf("");
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(text);
        // Removes any spans copied from the input text, so the register link is the only span
        // left.
        spanableInfo.clearSpans();
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//添加下划线
                ds.setColor(Color.WHITE);//设置字体颜色
            }

            @Override
            public void onClick(View widget) {
                // A click opens RegisterActivity through LoginActivity's animated start with the
                // caller's code, so the result comes back to that activity.
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                ((LoginActivity) getContext()).startActivityWithAnim(intent, code);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
