/*
 * Payment page for one order. onCreate reads the order from the intent bundle, shows the amount
 * and a hint whose wording depends on the order type, and starts a countdown that rewrites the
 * hint each second. The user picks WeChat or Alipay and ticks the agreement to enable the pay
 * button, and the presenter's pay parameters are passed to the chosen SDK. The outcome comes from
 * an order-status query, run after the Alipay call returns or on the next onResume, and it routes
 * the user to the success page or the order detail before closing. remainingMillis and paused
 * together decide when the timeout dialog may appear.
 */
package com.melretia.artsigntk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.entry.XkEnrollOrderEntry;
import com.melretia.artsigntk.entry.ZfbPayEntry;
import com.melretia.artsigntk.presenter.api.OrderPayPresenter;
import com.melretia.artsigntk.presenter.view.PayResultView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.DealTimeOutDialog;
import com.melretia.artsigntk.ui.view.MyDialog;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XkPayActivity extends BaseStatusActivity implements PayResultView,
        CustomBottomButton.BottomBtnClickListener {
    @BindView(R.id.toolbar) CustomToolBarView toolbar;
    @BindView(R.id.tv_footer) TextView tvFooter;
    @BindView(R.id.bottomBtn) CustomBottomButton bottomBtn;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.radio_wx) ImageView radioWx;
    @BindView(R.id.radio_ali) ImageView radioAli;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.scrollView) MyScrollView scrollView;
    @BindView(R.id.img_agreement) ImageView imgAgreement;
    private boolean wxPaySelected;//是否选择微信支付
    private float amount;
    private String orderNum;
    /**
     * Static pointer to the live page, set in onCreate and cleared in onDestroy.
     */
    public static XkPayActivity instance;
    private String payType;//订单类型：报名、打印、审核或解锁账户
    private DealTimeOutDialog timeoutDialog;
    private XkEnrollOrderEntry.OrderBean orderBean;
    /**
     * Background thread that runs the blocking Alipay call. It is replaced on each successful
     * Alipay response and interrupted in onDestroy.
     */
    private Thread payThread;
    private Integer remainCancelTimes;
    private int cancelTimesLimit;
    private String schoolDialog;
    private MyDialog loadingDialog;//加载对话框
    private OrderCountdownTimer countdownTimer;
    private long timeoutMillis; // 原始倒计时时间（毫秒）
    /**
     * Written by the timer on each tick and set to 0 in onFinish, and only the value 0 lets
     * showTimeoutDialog act.
     */
    private long remainingMillis; // 剩余时间（毫秒）
    private OrderPayPresenter payPresenter;
    /**
     * Set in onPause and cleared in onResume, so a timeout reached in between is held until the
     * page is in front again.
     */
    private boolean paused = false; // 页面是否已暂停
    /**
     * Non-null after a "微信支付" event, and onResume reads it once and then clears it.
     */
    private String pendingEventMsg; //挂起事件
    /**
     * Set when the WeChat request is sent, so the return to this page triggers a status query.
     */
    private boolean payResultPending = false; // 支付结果等待标记
    private boolean payMethodChosen;//是否选择了支付方式
    private boolean agreementChecked;//是否确认协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xk_pay);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        instance = this;
        setAnimalType(Animal_right);
        // Paired with the unregister in onDestroy, and onMessageEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);

        payPresenter = new OrderPayPresenter();
        payPresenter.attachView(this);

        // Order matters here. readOrderArgs fills payType, timeoutMillis and the cancel counts
        // that setupTexts and startCountdown read, and payPresenter must exist before setupTexts
        // calls it.
        readOrderArgs();
        setupTexts();
        startCountdown();
    }

    private void setupTexts() {
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);

        // 根据支付类型初始化文案
        if ("报名".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.pay_agree);
            // Only "报名" passes cancelTimesLimit into the hint, while "打印" and "审核" pass null for
            // it.
            tvContent.setText(payPresenter.buildCancelHint(payType, cancelTimesLimit,
                    remainCancelTimes, timeoutMillis));
        } else if ("打印".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.exam_ticket_agreement);
            tvContent.setText(payPresenter.buildCancelHint(payType, null,
                    remainCancelTimes, timeoutMillis));
        } else if ("审核".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.pay_audit_title);
            tvContent.setText(payPresenter.buildCancelHint(payType, null, remainCancelTimes,
                    timeoutMillis));
        } else {
            // Any other payType gets only the time-left hint and the unlock wording.
            tvContent.setText(payPresenter.buildTimeoutHint(timeoutMillis));
            tvTitle.setText("解锁账户");
            tvFooter.setText(R.string.unlock_agree);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果之前有挂起的事件或在等待支付结果，查询订单状态
        if (pendingEventMsg != null || payResultPending) {
            showLoadingAndQuery();
            bottomBtn.setBtnEnable(true);
            // Only the event flag is cleared here. payResultPending is cleared by showRequestFailed or
            // showZfbPayResult.
            pendingEventMsg = null;
        }
        // A timeout reached while the page was in the background shows its dialog now.
        paused = false;
        // paused must already be false, or showTimeoutDialog would skip a timeout reached in the
        // background. The null check stops later resumes from opening a second dialog.
        if (timeoutDialog == null) {
            showTimeoutDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    private void startCountdown() {
        // Ticks every 1000 ms from the full timeout, so for example a 900000 ms timeout gives
        // about 900 ticks before onFinish.
        countdownTimer = new OrderCountdownTimer(timeoutMillis, 1000);
        countdownTimer.start();
    }

    //接收上一页数据
    private void readOrderArgs() {
        schoolDialog = getIntent().getStringExtra("schoolDialog");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry a "bundle" extra holding the order as serializable "data", and the
        // rest of the page reads from this order.
        orderBean = (XkEnrollOrderEntry.OrderBean) bundle.getSerializable("data");
        String flag = bundle.getString("flag");
        if (flag != null) {
            // A non-null "flag" only moves the toolbar's line animation start to 250 dp converted
            // to pixels.
            toolbar.setBottomLineAnimalStart(AppUtil.dpToPx(XkPayActivity.this, 250.0F));
        }
        timeoutMillis = orderBean.getTimeout();
        orderNum = orderBean.getOrderNum();
        // The amount is divided by 100 and printed as a float. For example, 1250 shows as "¥12.5"
        // and 1200 shows as "¥12.0".
        amount = Float.valueOf(orderBean.getAmount()) / 100;
        remainCancelTimes = orderBean.getRemainCancelTimes();
        tvMoney.setText("¥" + amount);
        bottomBtn.setTxt("确认支付 ¥" + amount);
        cancelTimesLimit = orderBean.getCancelTimesLimit();
        // The countdown starts from the full timeout, so remainingMillis stays non-zero until
        // onFinish unless the timeout itself is 0.
        remainingMillis = timeoutMillis;
        payType = bundle.getString("type");
    }

    @OnClick({R.id.pay_ali, R.id.pay_wx, R.id.rl_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_ali:
                wxPaySelected = false;
                payMethodChosen = true;
                scrollView.scrollBottom();
                radioAli.setBackgroundResource(R.drawable.exam_pay_selected);
                radioWx.setBackgroundResource(R.drawable.exam_pay_normal);
                break;
            case R.id.pay_wx:
                payMethodChosen = true;
                scrollView.scrollBottom();
                radioWx.setBackgroundResource(R.drawable.exam_pay_selected);
                radioAli.setBackgroundResource(R.drawable.exam_pay_normal);
                wxPaySelected = true;
                break;
            case R.id.rl_agreement:
                // Each tap toggles the agreement, so ticking it twice leaves it unchecked and
                // disables the button again.
                agreementChecked = !agreementChecked;
                imgAgreement.setBackgroundResource(agreementChecked ? R.drawable.checkbox_selected :
                        R.drawable.checkbox_normal);
                break;
        }
        // Runs after every case, and the button is enabled only when a method is chosen and the
        // agreement is ticked.
        bottomBtn.setBtnEnable(payMethodChosen && agreementChecked);
    }

    @Override
    public void onBottomBtnClick() {
        if (wxPaySelected) {
            // A null app id is enough for the install and version checks, and the id is registered
            // later in showWxPayResult.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(XkPayActivity.this, null);
            // Stops here when WeChat is missing or its supported API is below the SDK's payment
            // level, and the button stays enabled.
            if (!wxapi.isWXAppInstalled() || wxapi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                showToast("您还未安装微信客户端");
                return;
            }
            showLoading();
            payPresenter.requestWxPay(orderNum);
            // The button stays disabled until showRequestFailed, resultHandler or onResume enables it
            // again.
            bottomBtn.setBtnEnable(false);
        } else {
            // Alipay has no app check here, and the button is disabled the same way as in the
            // WeChat branch.
            showLoading();
            payPresenter.requestAliPay(orderNum);
            bottomBtn.setBtnEnable(false);
        }
    }

    @Override
    public void showWxPayResult(WxPayEntry payEntry) {
        if (payEntry.getCode() == 1) {
            // Set before sending, so that the status query runs once WeChat hands control back and
            // onResume runs.
            payResultPending = true;
            IWXAPI wxapi = WXAPIFactory.createWXAPI(XkPayActivity.this, "YOUR_WECHAT_APP_ID");
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            WxPayEntry.ClientBodyBean clientBody = payEntry.getClientBody();
            wxapi.sendReq(payPresenter.buildPayRequest(clientBody));
        } else {
            showToast(payEntry.getMsg());
        }
    }

    @Override
    public void showRequestFailed() {
        payResultPending = false;
        bottomBtn.setBtnEnable(true);
    }

    @Override
    public void showZfbPayResult(ZfbPayEntry payEntry) {
        // Cleared first because the Alipay path reports back through resultHandler rather than
        // onResume.
        payResultPending = false;
        int code = payEntry.getCode();
        if (code == 1) {
            // Interrupts an earlier Alipay thread that is still running before a new one starts.
            if (payThread != null && payThread.isAlive()) {
                payThread.interrupt();
                payThread = null;
            }
            payThread = new Thread(() -> payWithAlipay(payEntry));
            payThread.start();
        } else {
            showToast(payEntry.getMsg());
        }
    }

    private void payWithAlipay(ZfbPayEntry payEntry) {
        PayTask aliPay = new PayTask(this);
        // Passing true lets the SDK show its own loading UI, and the outcome is then taken from
        // the order query that resultHandler starts.
        aliPay.payV2(payEntry.getClientBody(), true);
        // Runs on the pay thread, so it hands off to the main-thread handler instead of touching
        // views.
        resultHandler.sendEmptyMessage(0);
    }

    @Override
    public void showOrderStatus(int code) {
        // Dismisses the query dialog. Code 1 goes to the success step and any other code goes to
        // the order detail, and the page closes either way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppUtils.getInstance().finishDealActivity(schoolDialog);
        if (code == 1) {
            goToNextStep();
        } else {
            goToDealDetail();
        }
        finish();
    }

    @Override
    public void showPayFailure(boolean isNetOk, boolean isServerErr, String errMsg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppUtils.getInstance().finishDealActivity(schoolDialog);
        // The user lands on the order detail page, and this page then closes.
        goToDealDetail();
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The pay thread can still post after onDestroy.
            if (isDestroyed()) {
                return;
            }
            // Queries the order status and re-enables the pay button once the Alipay call has
            // returned.
            showLoadingAndQuery();
            bottomBtn.setBtnEnable(true);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntry entry) {
        // Only "微信支付" is recorded, and the query waits for onResume so that it runs once the page
        // is back in front.
        if ("微信支付".equals(entry.getMsg())) {
            pendingEventMsg = "支付";
        }
    }

    //显示超时框
    private void showTimeoutDialog() {
        // The dialog appears only when the timer has reached zero and the page is not paused;
        // onResume calls this again.
        if (remainingMillis == 0 && !paused) {
            // Assigning timeoutDialog here is what stops onResume from calling this again.
            timeoutDialog = new DealTimeOutDialog(this);
            timeoutDialog.setTxt("提示", "您的订单支付超时，订单已自动取消", "返回");
            // Either button of the dialog leads to backToDealDetail.
            timeoutDialog.setDialogClickCallback(this::backToDealDetail);
            timeoutDialog.show();
        }
    }

    //超时框返回：打开订单详情并关闭当前页
    private void backToDealDetail(boolean isLeft) {
        AppUtils.getInstance().finishDealActivity(schoolDialog);
        Intent intent = new Intent(XkPayActivity.this, DealDetailActivity.class);
        intent.putExtra("schoolDialog", schoolDialog);
        intent.putExtra("orderNum", orderBean.getOrderNum());
        startActivityWithAnim(intent, Animal_right);
        finish();
    }

    private void goToNextStep() {
        //缴费成功-打印
        if ("打印".equals(payType)) {
            // A print order clears the activity stack and opens the barcode page with the "dialog"
            // flag, without the page animation.
            AppUtils.getInstance().finishAllActivities();
            Intent intent = new Intent(this, TicketBarcodeActivity.class);
            intent.putExtra(AppPrefs.FLAG_PAY_BAR_CODE_KEY, "dialog");
            startActivity(intent);
        } else {
            //缴费成功-约考 解锁账户
            Intent intent = new Intent(XkPayActivity.this, XkEnrollSuccessActivity.class);
            intent.putExtra("orderNum", orderNum);
            intent.putExtra("type", payType);
            startActivityWithAnim(intent, Animal_alpha);
        }
    }

    /**
     * Opens the order detail page without closing this one, and each caller calls finish right
     * after.
     */
    private void goToDealDetail() {
        Intent intent = new Intent(XkPayActivity.this, DealDetailActivity.class);
        intent.putExtra("schoolDialog", schoolDialog);
        intent.putExtra("orderNum", orderBean.getOrderNum());
        startActivityWithAnim(intent, Animal_right);
    }


    private void showLoadingAndQuery() {
        // The loading dialog cannot be cancelled, so it stays open until showOrderStatus or
        // showPayFailure dismisses it.
        if (orderNum != null) {
            // A single dialog is reused across queries rather than being recreated.
            if (loadingDialog == null) {
                loadingDialog = new MyDialog(this);
            }
            loadingDialog.setCancelableState(false);
            loadingDialog.show();
            payPresenter.loadOrderDetail(orderNum);
        }
    }


    @Override
    public void onBackPressed() {
        AppUtils.getInstance().finishDealActivity(schoolDialog);
        Intent intent = new Intent(XkPayActivity.this, DealDetailActivity.class);
        intent.putExtra("schoolDialog", schoolDialog);
        intent.putExtra("orderNum", orderBean.getOrderNum());
        startActivityWithAnim(intent, Animal_right);
        finish();
    }

    /**
     * Inner class, so each tick writes this page's remainingMillis and hint text, and onDestroy
     * cancels it.
     */
    class OrderCountdownTimer extends CountDownTimer {
        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept current so that showTimeoutDialog can tell whether any time is left.
            remainingMillis = millisUntilFinished;
            // Uses the same wording choice as setupTexts, so the hint keeps its starting format
            // while the time counts down.
            if ("报名".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelHint(payType, cancelTimesLimit,
                        remainCancelTimes, millisUntilFinished));
            } else if ("打印".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelHint(payType, null, remainCancelTimes,
                        millisUntilFinished));
            } else if ("审核".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelHint(payType, null, remainCancelTimes,
                        millisUntilFinished));
            } else {
                tvContent.setText(payPresenter.buildTimeoutHint(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            // Zeroing first is what allows showTimeoutDialog to open the dialog.
            remainingMillis = 0;
            if (payType.equals("报名") || payType.equals("打印") || payType.equals("审核")) {
                tvContent.setText(payPresenter.buildCancelHint(payType, cancelTimesLimit,
                        remainCancelTimes, 0));
            } else {
                tvContent.setText(payPresenter.buildTimeoutHint(0));
            }
            // While the page is paused nothing appears now, and onResume opens the dialog later.
            showTimeoutDialog();
        }
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // Nulled so that a second call does nothing.
            countdownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static pointer stops other code from reaching a destroyed page.
        instance = null;
        EventBus.getDefault().unregister(this);
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        // Cancelling stops onTick and onFinish from updating views or opening the timeout dialog
        // after destroy.
        cancelCountdown();
        // The timer is cancelled before the presenter is detached because onTick and onFinish call
        // payPresenter.
        payPresenter.detachView();
        super.onDestroy();
    }
}
