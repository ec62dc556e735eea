/*
 * Shows a web page of printing notes, with two buttons that lead on to the ticket details or to
 * choosing tickets to print. onCreate reads the ticket entry, the position and the ticket type
 * from the starting intent. It keeps the original bundle, and both buttons forward it unchanged to
 * the next screen. A loading indicator shown before the page loads is hidden by the web client
 * when the page finishes or an error is reported. While this screen exists, the static instance
 * field points to it.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtils;
import com.melretia.artsigntk.utils.SignUtils;

public class TicketExplainActivity extends BaseStatusActivity {
    /**
     * Set in onCreate and cleared in onDestroy; null means no such screen is alive.
     */
    public static TicketExplainActivity instance;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.webView)
    WebView webView;
    private ExamTicketEntry ticket;
    private int position;
    private String ticketType;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_ticket_explain);
        ButterKnife.bind(this);
        setAnimalType(Animal_right);

        // The intent must carry a "bundle" extra holding an ExamTicketEntry under "data", or the
        // next line throws.
        bundle = getIntent().getBundleExtra("bundle");
        ticket = (ExamTicketEntry) bundle.getSerializable("data");
        // Defaults to -1 when "pos" is absent. onViewClicked indexes the ticket list with this
        // value, so callers must pass it.
        position = getIntent().getIntExtra("pos", -1);
        ticketType = getIntent().getStringExtra("ticketType");
        instance = this;
        toolbar.setCloseListener(this);
        showLoading();

        initWebView();
    }

    private void initWebView() {
        AppUtils.getInstance().setupWebView(webView);
        String url = SignUtils.getHtmlUrl() + AppPrefs.STATIC_PAGE_PRINT_NOTE_URL;
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                hideLoading();
            }
        });
    }

    @OnClick({R.id.btn_print_down, R.id.btn_print})
    public void onViewClicked(View view) {
        // The ticket is looked up for both buttons, although only btn_print_down reads it.
        ExamTicketEntry.TicketsBean ticketsBean = ticket.getTickets().get(position);
        switch (view.getId()) {
            case R.id.btn_print_down:
                // A showTicket value of 1 opens the ticket details. Any other value shows the
                // ticket's own message in an error popup instead.
                if (ticketsBean.getShowTicket()==1){
                    Intent intent = new Intent(getContext(), ExamTicketInfoActivity.class);
                    intent.putExtra("ticketType", ticketType);
                    intent.putExtra("pos", position);
                    intent.putExtra("bundle", bundle);
                    startActivityWithAnim(intent, Animal_right);
                }else {
                    showErrorPopup(ticketsBean.getMessage());
                }
                break;
            // This button does not depend on the chosen position; it forwards only the type and
            // the bundle.
            case R.id.btn_print:
                Intent intent = new Intent(getContext(), TicketSelectActivity.class);
                intent.putExtra("ticketType", ticketType);
                intent.putExtra("bundle", bundle);
                startActivityWithAnim(intent, Animal_right);
                break;
        }
    }

    /**
     * The popup is styled with white text and a white close icon on the error background colour.
     */
    private void showErrorPopup(String msg) {
        showPopupWindow(msg)
                .setBgColor(R.color.color_activity_error)
                .setTitleColor(R.color.white)
                .setContentColor(R.color.white)
                .setImgRes(R.drawable.close_white)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
