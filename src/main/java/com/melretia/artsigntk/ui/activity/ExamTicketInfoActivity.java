/*
 * Shows one exam ticket, taken by the "pos" extra from the ExamTicketEntry in the bundle.
 * printType chooses the layout: types 1, 3 and 4 load the ticket page in a WebView, and any other
 * type shows a barcode with the print points. Type 1 downloads by asking the page script for an
 * image, which comes back in base64 through the "saveInApp" bridge and is saved with storage
 * permission. Types 3 and 4 ask the presenter for a download URL and show it in a dialog. The
 * presenter is attached in onCreate and detached in onDestroy, and a static instance points at the
 * live screen meanwhile.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.entry.ExamTicketUrlEntry;
import com.melretia.artsigntk.presenter.api.ExamTicketPresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketUrlView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.AppUtils;
import com.melretia.artsigntk.utils.ExamTicketHelper;
import com.melretia.artsigntk.utils.SignUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 准考证详情
 */
public class ExamTicketInfoActivity extends BaseStatusActivity implements ExamTicketUrlView {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.img_scrollView)
    MyScrollView imgScrollView;
    @BindView(R.id.frame_img)
    RelativeLayout frameImg;
    @BindView(R.id.tv_barcode_title)
    TextView tvBarcodeTitle;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_barcode_address)
    TextView tvBarcodeAddress;
    @BindView(R.id.barcode_scrollView)
    MyScrollView barcodeScrollView;
    @BindView(R.id.frame_barCode)
    RelativeLayout frameBarCode;
    @BindView(R.id.btn_down)
    CustomBottomButton btnDown;
    @BindView(R.id.rl_print_btn)
    RelativeLayout rlPrintBtn;
    @BindView(R.id.btn_three_print)
    Button btnThreePrint;
    @BindView(R.id.btn_three_down)
    Button btnThreeDown;

    private ExamTicketPresenter presenter;
    private int printType;
    private String ticketName;
    public static ExamTicketInfoActivity instance = null;
    private String printAddress;
    /**
     * Null means no print point has been chosen yet, and it picks what the print button does.
     */
    private Long printDealId;
    private EnrollDialog enrollDialog;
    /**
     * Set only for types 3 and 4, the two that ask the presenter for a download URL.
     */
    private String enrollId;
    private ExamTicketEntry examTicket;
    private String ticketType;
    private String ticketUrl;
    private String barcodeText;
    private ExamTicketEntry.TicketsBean ticketBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_ticket_info);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        instance = this;
        presenter = new ExamTicketPresenter();
        presenter.attachView(this);
        initData();
    }

    private void initData() {
        toolbar.setCloseListener(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        examTicket = (ExamTicketEntry) bundle.getSerializable("data");
        //防截屏
        if (examTicket != null && examTicket.getScreenShots() != null && examTicket.getScreenShots() == 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        int pos = getIntent().getIntExtra("pos", 0);
        // With no "pos" extra, the first ticket is used.
        ticketBean = examTicket.getTickets().get(pos);

        //获取准考证对应的 printType
        printType = examTicket.getPrintType();
        ticketName = ticketBean.getFirstName();
        toolbar.setTitleText(ticketName);
        ticketType = getIntent().getStringExtra("ticketType");

        //根据打印类型显示图片或条形码
        if (printType == 1 || printType == 3 || printType == 4) {
            // In the three web types the page itself is the ticket. Type 3 gets the print/download
            // pair, type 1 a download button, and type 4 the same button relabelled for
            // self-printing.
            tvImgTitle.setText(presenter.buildTicketTitleHint());
            initWebView();
            //判断是否开放打印
            if (printType == 3) {
                initPrintButton();
            } else {
                //判断是否开放自行打印
                if (printType == 1) {
                    //显示下载按钮
                    btnDown.setVisibility(View.VISIBLE);
                } else {
                    enrollId = ticketBean.getEnrollId() + "";
                    btnDown.setVisibility(View.VISIBLE);
                    btnDown.setTxt("自行打印");
                }
            }
            // The listener is set for all three web types, but onDownloadClick acts only for types
            // 1 and 4.
            btnDown.setBtnClickListener(ExamTicketInfoActivity.this::onDownloadClick);
        } else {
            tvBarcodeTitle.setText(presenter.buildBarcodeTitle());
            initBarcodeView();
        }

    }

    private void initWebView() {
        //创建滑动弹性
        OverScrollDecoratorHelper.setUpOverScroll(imgScrollView);

        frameImg.setVisibility(View.VISIBLE);
        ticketUrl = ticketBean.getTicketUrl();
        // The frame is already visible, so with no URL or title the page area stays blank and
        // nothing loads.
        if (ticketUrl == null || ticketName == null) return;

        AppUtils.getInstance().setupWebView(mWebView);


        // Exposes this activity's @JavascriptInterface methods, saveInPhoto and saveInPhotoError,
        // to page script under the name "saveInApp".
        mWebView.addJavascriptInterface(this, "saveInApp");

        WebSettings settings = mWebView.getSettings();
        //设置不使用缓存（不从缓存数据库加载）
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        mWebView.loadUrl(ticketUrl);
        showLoading();

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The download button is enabled only once the page has finished loading, and
                // disabled again on a load error.
                hideLoading();
                btnDown.setBtnEnable(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
                btnDown.setBtnEnable(false);
            }
        });
    }

    private void initPrintButton() {
        enrollId = ticketBean.getEnrollId() + "";
        rlPrintBtn.setVisibility(View.VISIBLE);
        printDealId = ticketBean.getPrintDealId();
        // With no print deal the button leads to picking a print point; otherwise it opens the
        // print code.
        if (printDealId == null) {
            btnThreePrint.setText("线上打印");
        } else {
            btnThreePrint.setText("查看打印码");
        }
    }

    private void initBarcodeView() {
        //创建滑动弹性
        OverScrollDecoratorHelper.setUpOverScroll(barcodeScrollView);

        frameBarCode.setVisibility(View.VISIBLE);
        printAddress = ExamTicketHelper.INSTANCE.buildPrintPointsText(examTicket);
        barcodeText = ticketBean.getTxmCode();
        if (barcodeText != null) {
            // The pattern adds a space after every character except the last, so "1234" is shown
            // as "1 2 3 4".
            tvBarcode.setText(barcodeText.replaceAll(".{1}(?!$)", "$0 "));
            // The bitmap size comes from dimension resources, so it follows the screen density.
            Bitmap bitmap = AppUtils.getInstance().createBarcodeBitmap(barcodeText, getResources().getDimensionPixelOffset(R.dimen.x168), getResources().getDimensionPixelOffset(R.dimen.y68));
            imgBarcode.setImageBitmap(bitmap);
        }

        tvBarcodeAddress.setText("准考证打印点：\n" + printAddress);
    }

    public void savePhoto(Bitmap bitmap) {
        AppUtils.getInstance().saveImageToGallery(this, bitmap, "艺行家准考证");
    }

    public void onStorageDenied() {
        showToast("存储权限被拒绝,无法保存准考证");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grants to ExamTicketInfoPermissions, which handles the
        // storage request made when saving.
        ExamTicketInfoPermissions.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @JavascriptInterface
    public void saveInPhoto(String photo) {
        // WebView calls bridge methods on a background thread, so the view work is posted to the
        // UI thread.
        runOnUiThread(() -> handlePhotoData(photo));
    }

    private void handlePhotoData(String photo) {
        hideLoading();
        Bitmap bitmap = AppUtils.getInstance().decodeBase64Image(photo);
        // The buttons are re-enabled whether or not decoding worked; only a non-null bitmap goes
        // on to be saved.
        btnDown.setBtnEnable(true);
        btnThreeDown.setEnabled(true);
        if (bitmap != null) {
            ExamTicketInfoPermissions.saveBitmapWithPermission(this, bitmap);
        }
    }

    @JavascriptInterface
    public void saveInPhotoError() {
        runOnUiThread(this::onPhotoError);
    }

    private void onPhotoError() {
        hideLoading();
        showToast("生成图片失败");
        btnDown.setBtnEnable(true);
        btnThreeDown.setEnabled(true);
    }


    @Override
    public void showExamTicketUrl(ExamTicketUrlEntry urlEntry) {
        btnThreeDown.setEnabled(true);
        //拿到url
        if (urlEntry.getCode() == 1) {
            String url = urlEntry.getUrl();
            // A missing or empty URL ends here without a dialog.
            if (url == null || url.isEmpty()) return;
            // The dialog is built once and reused, so later responses show the text made from the
            // first URL received.
            if (enrollDialog == null) {
                enrollDialog = new EnrollDialog(this);
                if (printType == 3) {
                    enrollDialog.setTxt("提示", "下载准考证，请使用电脑登录" + urlEntry.getUrl(), "取消", "确定");
                } else if (printType == 4) {
                    //自行打印 额外需要复制功能
                    enrollDialog.setTxt("提示", "下载准考证，请使用电脑登录" + urlEntry.getUrl(), "取消", "复制");
                    // Only type 4 gets a copy action; nothing is copied when the left button is tapped.
                    enrollDialog.setDialogClickCallback(isLeft -> {
                        if (isLeft) return;
                        AppUtil.copyToClipboard(this, urlEntry.getUrl());
                    });
                }
            }
            enrollDialog.show();
        } else {
            //获取url错误，弹窗提示
            showPopupWindow(urlEntry.getMsg())
                    .setBgColor(R.color.color_activity_error)
                    .setTitleColor(R.color.white).setContentColor(R.color.white)
                    .setImgRes(R.drawable.close_white).show();

        }
    }

    @Override
    public void showTicketError(int ticketState) {
        btnThreeDown.setEnabled(true);
        // STATE_NO_NETWORK ends silently; every other state shows a toast.
        if (ticketState != SignUtils.STATE_NO_NETWORK) {
            showToast("准考证地址获取失败");
            return;
        }

    }

    private void onDownloadClick() {
        //保存准考证图片
        if (printType == 1) {
            showLoading();
            btnDown.setBtnEnable(false);
            // Calls the page's saveImg function; the result comes back through saveInPhoto or
            // saveInPhotoError.
            mWebView.evaluateJavascript("javascript:saveImg('ANDROID')", null);
            // After 3000 ms the button and loading state are reset, whether or not the page has
            // answered by then.
            new Handler().postDelayed(this::resetDownloadButtons, 3000);
        } else if (printType == 4) {
            //获取准考证下载地址
            showLoading();
            // The answer arrives in showExamTicketUrl or showTicketError.
            presenter.loadExamTicketUrl(enrollId, ticketType);
        }
    }

    private void resetDownloadButtons() {
        btnDown.setBtnEnable(true);
        hideLoading();
    }


    @OnClick({R.id.btn_three_down, R.id.btn_three_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_three_down:
                //获取准考证下载地址
                showLoading();
                // Disabled until showExamTicketUrl or showTicketError enables it again, which
                // blocks repeated requests.
                btnThreeDown.setEnabled(false);
                presenter.loadExamTicketUrl(enrollId, ticketType);
                break;
            case R.id.btn_three_print:
                // No print deal yet means a print point must be chosen first; the ticket entry and
                // type go to the selection screen.
                if (printDealId == null) {
                    //获取打印点
                    Intent intent = new Intent(getContext(), TicketSelectActivity.class);
                    intent.putExtra("ticketType", ticketType);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", examTicket);
                    intent.putExtra("bundle", bundle);
                    startActivityWithAnim(intent, Animal_right);
                } else {
                    //查看打印码
                    Intent intent = new Intent(ExamTicketInfoActivity.this, TicketBarcodeActivity.class);
                    startActivityWithAnim(intent, Animal_right);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        instance = null;
        // Web history is cleared while the WebView is still bound, before the base class tears the
        // activity down.
        AppUtils.getInstance().clearWebHistory(mWebView);
        super.onDestroy();
        presenter.detachView();
    }
}
