/*
 * Pays for printing the chosen exam tickets by Alipay or WeChat, then moves to a result screen.
 * The starting intent supplies the tickets, their enrollment ids, the ticket type and the full
 * entry. The pay button is enabled only after a pay method is picked and the agreement is ticked.
 * A click asks PayPresenter to create an order, and the presenter answers with startAliPay,
 * startWxPay, showOrderMessage or showError. Alipay runs on a worker thread and posts to the
 * handler when it is done. WeChat is picked up in onResume once the user comes back. Both lead to
 * queryOrder, whose answer opens the success or order-detail screen and finishes all activities.
 */
package com.melretia.artsigntk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.presenter.api.PayPresenter;
import com.melretia.artsigntk.presenter.view.WxPayView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.ui.view.MyDialog;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtils;
import com.melretia.artsigntk.utils.SignUtils;
import com.melretia.artsigntk.utils.ExamTicketHelper;

import java.io.Serializable;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketPayActivity extends BaseStatusActivity implements WxPayView, CustomBottomButton.BottomBtnClickListener {
    public static TicketPayActivity instance;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    @BindView(R.id.tv_selectTicket)
    TextView tvSelectTicket;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.radio_ali)
    ImageView radioAli;
    @BindView(R.id.un_ali)
    ImageView unAli;
    @BindView(R.id.radio_wx)
    ImageView radioWx;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_header_find)
    Button btnHeaderFind;
    /**
     * 是否选择微信支付
     */
    private boolean wechatSelected;
    /**
     * 是否同意协议
     */
    private boolean agreed;
    /**
     * 是否选择支付方式
     */
    private boolean payMethodChosen = false;

    private String enrollIds;
    private PayPresenter presenter;
    private List<ExamTicketEntry.TicketsBean> tickets;
    private EnrollDialog enrollDialog;
    private float price;
    private ExamTicketEntry entry;
    private String ticketType;
    /**
     * True from startWxPay until another order callback or showError. Together with orderNum it
     * makes onResume query the order when the user comes back from WeChat.
     */
    private boolean wxPaying = false;
    /**
     * Set by each order callback and cleared by showError; queryOrder does nothing while it is
     * null.
     */
    private String orderNum;
    private MyDialog loadingDialog;
    private Thread payThread;
    /**
     * Set when the WeChat pay event arrives and reset in onResume after the order query is
     * started.
     */
    private String pendingResult;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            queryOrder();
            bottomBtn.setBtnEnable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_pay);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_bottom);
        ButterKnife.bind(this);
        presenter = new PayPresenter();
        presenter.attachView(this);
        instance = this;
        EventBus.getDefault().register(this);
        initViews();
        //获取数据
        readBundleData();
    }

    /**
     * Needs the "bundle" extra with the keys ticketType, allData, enrollIds, data and ticketName.
     * The ticket names are inserted as HTML after the count.
     */
    private void readBundleData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ticketType = bundle.getString("ticketType");
        entry = (ExamTicketEntry) bundle.getSerializable("allData");
        enrollIds = bundle.getString("enrollIds");
        tickets = (List<ExamTicketEntry.TicketsBean>) bundle.getSerializable("data");
        String ticketNames = bundle.getString("ticketName");
        tvSelectTicket.setText(Html.fromHtml("您已选择 <font color='#ff0000'><big>" + tickets.size() + "</big></font> 张准考证：<br/>" + ticketNames));
        price = ExamTicketHelper.INSTANCE.getPrintPrice(entry);
        if (tickets != null && tickets.size() > 0) {
            // Total is count times price divided by 100. For example, 3 tickets at a price of 500
            // give 15.0, which is shown as "¥15.0".
            tvMoney.setText("¥" + tickets.size() * price / 100.f);
            bottomBtn.setTxt("确认支付 ¥" + tickets.size() * price / 100.f);
        } else {
            showToast("数据异常");
            finishActivity();
        }
        btnHeaderFind.setOnClickListener(this::openPrintPoints);
    }

    private void openPrintPoints(View v) {
        List<ExamTicketEntry.PrintPointsBean> printPoints = entry.getPrintPoints();
        if (printPoints == null || printPoints.size() <= 0) {
            showToast("暂无打印点");
            return;
        }

        Intent intent = new Intent(this, PrintAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) entry.getPrintPoints());
        intent.putExtra("bundle", bundle);
        startActivityWithAnim(intent, Animal_right);
    }


    private void initViews() {
        toolbar.setCloseListener(this);
        // The button starts disabled; onViewClicked enables it only once a method is chosen and
        // the agreement is ticked.
        bottomBtn.setBtnEnable(false);
        bottomBtn.setBtnClickListener(this);
        imgAgreement.setBackgroundResource(R.drawable.checkbox_normal);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is queried only if there is an order number and either WeChat pay was started
        // or the WeChat event arrived. Clearing pendingResult stops the event from triggering a
        // second query.
        if ((wxPaying || pendingResult != null) && orderNum != null) {
            queryOrder();
            bottomBtn.setBtnEnable(true);
            pendingResult = null;
        }
    }

    @OnClick({R.id.rl_agreement, R.id.pay_wx, R.id.pay_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_agreement:
                // The drawable is chosen from the old value before agreed is flipped, so the icon
                // ends up matching the new state.
                imgAgreement.setBackgroundResource(!agreed ? R.drawable.checkbox_selected : R.drawable.checkbox_normal);
                agreed = !agreed;
                break;
            case R.id.pay_ali:
                payMethodChosen = true;
                wechatSelected = false;
                scrollView.scrollBottom();
                radioAli.setBackgroundResource(R.drawable.exam_pay_selected);
                radioWx.setBackgroundResource(R.drawable.exam_pay_normal);
                break;
            case R.id.pay_wx:
                payMethodChosen = true;
                wechatSelected = true;
                scrollView.scrollBottom();
                radioWx.setBackgroundResource(R.drawable.exam_pay_selected);
                radioAli.setBackgroundResource(R.drawable.exam_pay_normal);
                break;
        }
        // Checked after every click, so unticking the agreement disables the button again.
        bottomBtn.setBtnEnable(payMethodChosen && agreed);
    }

    @Override
    public void onBottomBtnClick() {
        // False means Alipay; the button cannot be clicked before a method is chosen.
        if (!wechatSelected) {
            showLoading();
            bottomBtn.setBtnEnable(false);
            presenter.payByAlipay(enrollIds, ticketType);
        } else {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            // This check returns before the button is disabled, so the user can retry after
            // installing or updating WeChat.
            if (!wxapi.isWXAppInstalled() || wxapi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                showToast("您还未安装微信客户端");
                return;
            }
            showLoading();
            bottomBtn.setBtnEnable(false);
            presenter.payByWechat(enrollIds, ticketType);
        }
    }

    @Override
    public void startAliPay(String orderStr, String orderNum) {
        this.orderNum = orderNum;
        wxPaying = false;
        // Any earlier Alipay thread that is still alive is interrupted and replaced, so only the
        // newest one is tracked.
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        payThread = new Thread(() -> runAliPay(orderStr));
        payThread.start();
    }

    /**
     * payV2 blocks, so this runs off the main thread. Its return value is ignored, and the order
     * status is queried afterwards instead, unless onDestroy has cleared the handler meanwhile.
     */
    private void runAliPay(String orderStr) {
        PayTask payTask = new PayTask(this);
        payTask.payV2(orderStr, true);
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void startWxPay(WxPayEntry.ClientBodyBean bean, String orderNum) {
        this.orderNum = orderNum;
        wxPaying = true;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(presenter.toPayReq(bean));
    }

    @Override
    public void showOrderMessage(String msg, String orderNum) {
        this.orderNum = orderNum;
        wxPaying = false;
        bottomBtn.setBtnEnable(true);
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(TicketPayActivity.this);
            // The text is set only when the dialog is first created; the click callback is
            // reassigned on every call.
            enrollDialog.setTxt("提示", msg, "取消", "查看订单");
        }
        enrollDialog.setDialogClickCallback(leftTapped -> finishPayFlow(leftTapped));
        enrollDialog.show();
    }

    /**
     * Only the right-hand choice acts: it opens the order detail and finishes all activities. A
     * left tap does nothing here.
     */
    private void finishPayFlow(boolean leftTapped) {
        if (!leftTapped) {
            goToDealDetail();
            AppUtils.getInstance().finishAllActivities();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntry entry) {
        // Runs on the main thread. It only marks the result as pending; the query itself waits for
        // onResume.
        if ("微信支付".equals(entry.getMsg())) {
            pendingResult = "支付";
        }
    }

    @Override
    public void showOrderStatus(int state) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // State 1 opens the barcode screen with the success flag; any other state opens the order
        // detail. Either activity is started before finishAllActivities is called.
        if (state == 1) {
            goToPaySuccess();
        } else {
            goToDealDetail();
        }
        AppUtils.getInstance().finishAllActivities();
    }

    @Override
    public void showOrderStatusFailure(boolean isNetOk, boolean isServerErr, String errMsg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        goToDealDetail();
        AppUtils.getInstance().finishAllActivities();
    }

    private void goToPaySuccess() {
        Intent intent = new Intent(this, TicketBarcodeActivity.class);
        // This extra makes TicketBarcodeActivity show its printing hint once.
        intent.putExtra(AppPrefs.FLAG_PAY_BAR_CODE_KEY, "paySuccess");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_no);
    }
    private void goToDealDetail() {
        Intent intent=new Intent(this,DealDetailActivity.class);
        intent.putExtra("orderNum",orderNum);
        startActivityWithAnim(intent,Animal_right);
    }

    @Override
    public void showError(int state) {
        // The order number is cleared so that onResume will not query a stale order; the button is
        // re-enabled for a retry.
        orderNum = null;
        wxPaying = false;
        bottomBtn.setBtnEnable(true);
        if (state == SignUtils.STATE_FETCH_FAILED)
            showToast("订单信息获取失败，请重试");
    }

    /**
     * The dialog is created once and reused. It is shown only when there is an order number to
     * query.
     */
    private void queryOrder() {
        if (orderNum != null) {
            if (loadingDialog == null) {
                loadingDialog = new MyDialog(this);
            }
            // Not cancelable, so it stays until showOrderStatus or showOrderStatusFailure dismisses it.
            loadingDialog.setCancelableState(false);
            loadingDialog.show();
            presenter.loadOrderStatus(orderNum);
        }
    }

    @Override
    protected void onDestroy() {
        instance = null;
        EventBus.getDefault().unregister(this);
        // Nulling the handler makes a runAliPay call that returns later skip its message, so
        // queryOrder is not run on a destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        super.onDestroy();
    }

}
