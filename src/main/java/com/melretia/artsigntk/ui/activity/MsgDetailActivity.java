/*
 * Shows one message in a WebView. onCreate configures the view, then asks MessageDetailPresenter
 * for the message whose id arrives in the "msgId" extra. showMsgDetail builds an HTML header from
 * the title and update time, appends the message content and loads the result. The loading
 * indicator stays up until the page finishes.
 */
package com.melretia.artsigntk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MsgInfoEntry;
import com.melretia.artsigntk.presenter.api.MessageDetailPresenter;
import com.melretia.artsigntk.presenter.view.MsgDetailView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppUtils;

public class MsgDetailActivity extends BaseStatusActivity implements MsgDetailView {
    /**
     * Static handle set in onCreate and cleared in onDestroy.
     */
    public static MsgDetailActivity instance;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    private MessageDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        presenter = new MessageDetailPresenter();
        presenter.attachView(this);
        instance = this;
        initWebView();
        loadDetail();
    }

    private void initWebView() {
        AppUtils.getInstance().setupWebView(webview);
        showLoading();
        // Loading is hidden only in onPageFinished, so it covers both the presenter request and
        // the page rendering.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        toolbar.setCloseListener(this);
    }

    private void loadDetail() {
        String msgId = getIntent().getStringExtra("msgId");
        showLoading();
        presenter.loadMessageDetail(msgId);
    }

    @Override
    public void showMsgDetail(MsgInfoEntry.MsgDetailBean msgDetailBean) {
        // Title and time are escaped, while the content is appended unchanged as HTML.
        String html = "<h3 style=\"color: #474747; margin-top:20px;\">" + encodeText(msgDetailBean.getTitle()) + "<br></h3>" +
                "<p style=\"color: #919191;\">" + encodeText(msgDetailBean.getUptime()) + "</p>";
        loadHtml(html + msgDetailBean.getContent());
    }

    private static String encodeText(Object value) {
        // String.valueOf turns null into "null", and htmlEncode then escapes markup characters,
        // e.g. "A & B" becomes "A &amp; B".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void loadHtml(String html) {
        if (html == null) return;
        String data = "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1; user-scalable=no;\">" + html;
        // With a null base URL, the string is loaded directly as utf-8 HTML, with the viewport tag
        // prepended to fit the device width.
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // History is cleared before the presenter is detached and super.onDestroy runs.
        AppUtils.getInstance().clearWebHistory(webview);
        instance = null;
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(int code) {
    }
}
