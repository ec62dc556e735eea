/*
 * Shows a web page in a WebView under a toolbar, using the title, url, type and data extras of the
 * launching Intent. readExtras runs before super.onCreate so that the data flag can choose the
 * transition: bottom when the flag is present, right otherwise. The WebView client keeps every
 * link inside the same WebView. It shares the paused and loaded flags with onPause and onResume,
 * so the loading indicator is hidden only while the screen is in the foreground. Back either
 * restarts MainActivity in a fresh task when a type extra exists, or does the normal back step and
 * clears the web history.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppUtils;

public class OtherWebView extends BaseStatusActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbars)
    CustomToolBarView toolbar;

    /**
     * True when the Intent carried a data extra; only its presence matters, and the value itself
     * is not kept.
     */
    private boolean hasData;
    private String title;
    private String url;
    /**
     * A non-null type makes closing this screen restart MainActivity instead of returning to the
     * previous screen.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because hasData decides the animation type set just below, before
        // super.onCreate.
        readExtras();
        if (hasData) {
            setAnimalType(BaseStatusActivity.Animal_bottom);
        } else {
            setAnimalType(BaseStatusActivity.Animal_right);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_other_web_view);
        // Binding has to happen before setupWebView and the toolbar calls, which use the bound
        // fields.
        ButterKnife.bind(this);
        setupWebView();
        toolbar.setCloseListener(this);
        if (title != null) {
            toolbar.setTitleText(title);
        }
    }

    private void readExtras() {
        Intent intent = getIntent();
        hasData = intent.getStringExtra("data") != null;
        this.title = intent.getStringExtra("title");
        this.url = intent.getStringExtra("url");
        this.type = intent.getStringExtra("type");
    }

    private void setupWebView() {
        // The shared WebView setup is applied before the first loadUrl, so the page loads with
        // those settings.
        AppUtils.getInstance().setupWebView(webview);
        // With no url extra nothing is loaded here.
        if (url != null) {
            webview.loadUrl(url);
        }
        showLoading();
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked link in this same WebView and returns true, so navigation is
                // not handed to another app.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // While the activity is paused, the indicator is left as it is, and onResume hides
                // it. paused is kept by onPause and onResume below.
                loaded = true;
                if (!paused) {
                    hideLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback also fires for failed subresources, so an error on any resource
                // counts as done and hides the indicator.
                loaded = true;
                if (!paused) {
                    hideLoading();
                }
            }
        });
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started with NEW_TASK and CLEAR_TASK, which replaces the current task.
        // This screen then fades out and finishes.
        if (type != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_no);
            finish();
        } else {
            super.onBackPressed();
            // The history is cleared after the back step has been handled by the base class.
            AppUtils.getInstance().clearWebHistory(webview);
        }
    }

    private boolean paused;
    /** The page has finished or failed, so the loading indicator is no longer needed. */
    private boolean loaded;

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super.onPause; from here on the page callbacks only record loaded and leave
        // the indicator alone.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (loaded) {
            hideLoading();
        }
    }
}
