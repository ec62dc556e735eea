/*
 * Shows one extra-service product taken from the intent. The product detail or its past-period
 * content is shown as HTML in a WebView, and tabs to switch between the two appear only when
 * past-period content exists. A bottom bar with the license and a copy button is shown only when
 * the product needs a license. The "animal" extra picks the entry animation and, when tabs exist,
 * opens the screen on the second tab.
 */
package com.melretia.artsigntk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.listener.TabChangeListener;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.TabStripView;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.AppUtils;

import java.util.Arrays;

public class OtherServiceInfoActivity extends BaseStatusActivity implements TabChangeListener {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tab_strip)
    TabStripView tabStrip;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.tab_bottom_line)
    FrameLayout tabBottomLine;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private OtherServiceEntry.DealProductsBean product;
    private String license;

    private String[] tabTitles = new String[]{"介绍", "使用说明"};
    /**
     * True when the intent carried an "animal" extra; in that case setupLayout also starts on the
     * past-period tab.
     */
    private boolean isAnimalMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service_info);
        setStatusBarStyle(true, 0xFFFFFF);
        ButterKnife.bind(this);


        String animal = getIntent().getStringExtra("animal");
        if (animal != null) {
            isAnimalMode = true;
            setAnimalType(Animal_bottom);
        } else {
            isAnimalMode = false;
            setAnimalType(Animal_right);
        }

        AppUtils.getInstance().setupWebView(webview);
        showProduct();
    }



    private void showProduct() {
        // The intent must carry a Bundle extra "bundle" that holds the product under "data", as
        // OtherServiceActivity sends it; without it this line throws.
        product = (OtherServiceEntry.DealProductsBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        // The detail page is loaded first, and setupLayout may then replace it with the
        // past-period content.
        loadContent(product.getProductDetail());
        toolbar.setTitleText(product.getProductName());
        // A null or empty past period means a single page with no tabs.
        boolean noHistory = product.getPastPeriod() == null || product.getPastPeriod().isEmpty();
        setupLayout(noHistory);

        license = product.getLicense();
        tvLicense.setText("授权码：" + license);

        // Only a value of 1 shows the license bar; any other value hides it.
        if (product.getNeedLicense() == 1) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    private void setupLayout(boolean noHistory) {
        toolbar.setCloseListener(this);
        // The web view and the line under the tabs go below the tab strip when it shows and below
        // the toolbar when it is hidden. The changed params take effect through the
        // setLayoutParams calls at the end.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabBottomLine.getLayoutParams();
        RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
        if (!noHistory) {
            tabStrip.setTabChangeListener(this);
            tabStrip.setVisibility(View.VISIBLE);
            webParams.addRule(RelativeLayout.BELOW, R.id.tab_strip);
            params.addRule(RelativeLayout.BELOW, R.id.tab_strip);
            tabStrip.setData(Arrays.asList(tabTitles));
            if (isAnimalMode) {
                // Position 1 is the second title, so the screen opens on the past-period content.
                tabStrip.setCurrentPos(1);
                loadContent(product.getPastPeriod());
            }
        } else {
            tabStrip.setVisibility(View.GONE);
            params.addRule(RelativeLayout.BELOW, R.id.toolbar);
            webParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        }
        tabBottomLine.setLayoutParams(params);
        webview.setLayoutParams(webParams);
    }


    private void loadContent(String content) {
        // Null content leaves the page that is already loaded on screen.
        if (content == null) return;
        // The viewport tag is put in front so the HTML fragment is laid out at device width with
        // zoom turned off.
        String head = "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1; user-scalable=no;\">";
        content = head + content;
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @OnClick(R.id.btn_copy)
    public void onViewClicked() {
        AppUtil.copyToClipboard(this, license);
    }

    @Override
    public void onTabChange(int lastPos, int pos) {
        // Any position other than 0 shows the past period, which matches the two titles in
        // tabTitles.
        if (pos==0){
            loadContent(product.getProductDetail());
        }else {
            loadContent(product.getPastPeriod());
        }
    }

    @Override
    protected void onDestroy() {
        AppUtils.getInstance().clearWebHistory(webview);
        super.onDestroy();
    }

}
