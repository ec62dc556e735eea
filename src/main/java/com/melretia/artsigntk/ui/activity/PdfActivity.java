/*
 * Shows a document by loading a viewer page under SignUtils.getHtmlUrl() in a WebView, with the
 * url extra passed as the viewer's URL-encoded file parameter. onCreate styles the toolbar and
 * reads the title, type and url extras. It then shows either the WebView with a loading indicator
 * or, for a null or empty url, a placeholder panel. The WebView client sends every navigation back
 * to the same viewer address. The indicator is hidden by page-finished, by load error and by full
 * progress, whichever comes first.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.SignUtils;

import java.net.URLEncoder;

public class PdfActivity extends BaseStatusActivity {

    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ll_UrlNull)
    LinearLayout llUrlNull;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;


    private String url;
    private String baseViewerUrl;
    private String type;

    /**
     * The base is built once per instance at construction; for a host h it becomes h +
     * "/pdfjs/web/viewer.html?file=".
     */
    public PdfActivity() {
        baseViewerUrl = SignUtils.getHtmlUrl() + "/pdfjs/web/viewer.html?file=";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));//状态栏颜色
        ButterKnife.bind(this);
        //设置toolbar样式
        toolbar.setCloseListener(this);
        toolbar.setLineVisible(true);
        // A fixed default title, replaced in readIntentExtras when a title extra is present.
        toolbar.setTitleText("招生简章");
        toolbar.setTitleStyle(true);

        // This must follow ButterKnife.bind, because it writes to tvTitle and toolbar.
        readIntentExtras();

        // An empty string is handled like a missing url, so only a non-empty url reaches
        // setupWebView.
        if (url != null && !url.isEmpty()) {
            llUrlNull.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            showLoading();
            setupWebView();
        } else {
            llUrlNull.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");

        // The placeholder text depends only on whether a type extra exists, not on its value.
        if (type == null) {
            tvTitle.setText("暂无约考须知");
        } else {
            tvTitle.setText("该院校未上传招生简章\n请前去院校官网查看");
        }

        if (title != null) {
            toolbar.setTitleText(title);
        }
        this.url = intent.getStringExtra("url");//获取跳转的链接
    }

    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript is on for the viewer page. Access from file URLs to other files and to any
        // origin is switched off, while plain file access stays allowed.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // A cached copy is used whenever one exists, even an expired one, and the network only on
        // a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String encodeUrl = baseViewerUrl;
        try {
            encodeUrl += URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            // If encoding fails, the viewer is loaded with an empty file parameter.
            encodeUrl = baseViewerUrl;
        }
        mWebView.loadUrl(encodeUrl);
        // Copied into a final local so the anonymous client below can capture it.
        final String viewerUrl = encodeUrl;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation reloads the viewer for the activity's own url, encoded as above,
                // instead of the link that was clicked.
                view.loadUrl(viewerUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
            }
        });

        // A third way to hide the indicator, triggered when progress reaches 100 percent, which
        // may come before onPageFinished.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //网页加载完毕
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });


    }


}
