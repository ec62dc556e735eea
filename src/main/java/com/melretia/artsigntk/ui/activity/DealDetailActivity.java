/*
 * Shows one order's details, lets the user copy the order number, and lets them cancel, delete or
 * pay for the order. onCreate hides the content, shows loading and asks OrderDetailPresenter for
 * the order; the presenter answers through the DealDetailView callbacks. showDealDetail stores the
 * order, switches the status views and starts the payment countdown for unpaid orders, then adds
 * the item rows and summary text. Cancel and delete go through a confirm dialog, then the
 * presenter, and a successful result goes back through onBackPressed, which posts an EventBus
 * refresh entry. The static instance is set in onCreate and cleared in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.entry.XkEnrollOrderEntry;
import com.melretia.artsigntk.presenter.api.OrderDetailPresenter;
import com.melretia.artsigntk.presenter.view.DealDetailView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.DealDetailListView;
import com.melretia.artsigntk.ui.view.DealTimeOutDialog;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * <pre>
 *     desc   : 订单详情，包含订单的基本情况、支付状态
 * </pre>
 */
public class DealDetailActivity extends BaseStatusActivity implements DealDetailView {
    @BindView(R.id.tv_payState)
    TextView tvPayState;
    @BindView(R.id.tv_timeOut)
    TextView tvTimeOut;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.tv_enrollCount)
    TextView tvEnrollCount;
    @BindView(R.id.tv_enrollMoney)
    TextView tvEnrollMoney;
    @BindView(R.id.tv_dealNum)
    TextView tvDealNum;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_completeTime)
    TextView tvCompleteTime;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_paying)
    RelativeLayout rlPaying;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.un_complete)
    TextView unComplete;
    @BindView(R.id.un_pay)
    TextView unPay;

    /**
     * Created at most once by startCountDown and set back to null by cancelCountDown, so a second
     * startCountDown call while one is running does nothing.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining payment time in milliseconds: set by updateStatusView, then overwritten on each
     * tick, so the pay screen receives the time left at the moment of the click.
     */
    private long timeout;
    /**
     * fillOrderInfo reads this at the pay platform value minus one, so platform 2 reads index 1
     * and a null platform reads index 0.
     */
    private String[] payWayNames = {"支付宝", "微信", "支付宝", "微信", "线下支付"};

    private OrderDetailPresenter presenter;
    /**
     * Read from the "orderNum" intent extra; used for copying, for every presenter call and for
     * the pay screen.
     */
    String orderNum;
    /**
     * Passed through unchanged to the pay screen.
     */
    private String schoolDialog;
    /**
     * Stays null until a load returns code 1, which is why the cancel and delete buttons do
     * nothing before then.
     */
    private DealDetailEntry detail;
    private EnrollDialog enrollDialog;
    private DealTimeOutDialog timeOutDialog;

    /**
     * Item type of the first order item; it chooses the pay screen label and is passed to every
     * item row.
     */
    private int itemType;
    /**
     * Set only after a successful cancel or delete. onBackPressed reads it to decide whether to
     * post the refresh entry.
     */
    private boolean needRefresh = false;
    /**
     * updateStatusView treats 1 as completed, 3 to 5 as cancelled and any other value as awaiting
     * payment; onBackPressed never posts a refresh for status 1.
     */
    private int orderStatus;
    private int bottomMarginPx;

    /**
     * Reached through the debounced listeners set up in the view binding, so rapid repeat taps on
     * one button are dropped.
     */
    @OnClick({R.id.tv_copy,R.id.btn_order_cancel,R.id.btn_pay,R.id.btn_order_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                AppUtil.copyToClipboard(this,orderNum);
                break;
            case R.id.btn_order_cancel:
                // Guards against taps before showDealDetail has stored a successful result.
                if (detail == null) {
                    return;
                }
                showCancelDialog();
                break;
            case R.id.btn_order_delete:
                if (detail == null) {
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.btn_pay:
                // Starts the pay screen and finishes this one; finish() does not go through
                // onBackPressed, so no refresh entry is posted on this path.
                Intent intent = new Intent(this, XkPayActivity.class);
                intent.putExtra("schoolDialog", schoolDialog);

                Bundle bundle = new Bundle();
                // Label chosen from the first item type: 3 gives "解锁", 4 to 7 give "打印", 8 gives
                // "审核", and every other value keeps "报名"; for example itemType 5 yields "打印".
                String type = "报名";
                if (itemType==3) {
                    type = "解锁";
                }else if (itemType==4||itemType==5||itemType==6||itemType==7) {
                    type = "打印";
                }else if (itemType==8) {
                    type = "审核";
                }

                bundle.putString("type", type);

                // Carries the remaining timeout, the amount as a string, the order number and the
                // cancel counts, so the pay screen can continue the same order.
                XkEnrollOrderEntry.OrderBean data = new XkEnrollOrderEntry.OrderBean();
                data.setTimeout(timeout);
                data.setAmount(""+detail.getOrderDetail().getAmount());
                data.setOrderNum(orderNum);
                data.setRemainCancelTimes(detail.getRemainCancelTimes());
                data.setCancelTimesLimit(detail.getMaxCancelTimes());

                bundle.putSerializable("data", data);
                intent.putExtra("bundle", bundle);

                startActivityWithAnim(intent, Animal_right);
                finish();
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("删除订单", "确认删除此订单？", "我再想想","确认删除");
        // The dialog reports which button was pressed; only the right-hand one deletes.
        enrollDialog.setDialogClickCallback(this::onDeleteConfirm);
        enrollDialog.show();
    }

    private void onDeleteConfirm(boolean isLeft) {
        if (!isLeft) {
            // The result arrives in showDeleteResult.
            presenter.deleteOrder(orderNum);
        }
        // Cleared for either button, so each showDeleteDialog call builds a new dialog.
        enrollDialog = null;
    }


    private void showTimeOutDialog() {
        timeOutDialog = new DealTimeOutDialog(this);
        timeOutDialog.setTxt("提示","您的订单支付超时，订单已自动取消", "返回");
        timeOutDialog.show();
        // The callback is set after show(); it is still set before any button can be pressed.
        timeOutDialog.setDialogClickCallback(this::onTimeOutConfirm);
    }

    /**
     * Posts the refresh entry itself because the timeout path never sets needRefresh, so the later
     * onBackPressed would not post it.
     */
    private void onTimeOutConfirm(boolean isLeft) {
        if (DealActivity.instance!=null) {
            EventBusEntry entry = new EventBusEntry();
            entry.setMsg("订单刷新");
            EventBus.getDefault().post(entry);
        }
        onBackPressed();
        timeOutDialog = null;
    }

    private void showCancelDialog() {
        enrollDialog = new EnrollDialog(this);

        DealDetailEntry.OrderDetailBean orderDetail = detail.getOrderDetail();

        // False when the items are missing or empty, or when the first item has type 3.
        boolean show = orderDetail!=null
                && orderDetail.getOrderItems()!=null&& orderDetail.getOrderItems().size()>0
                &&orderDetail.getOrderItems().get(0).getItemType()!=3;

        // Shadows the field with the same name but reads the same first item.
        int itemType = detail.getOrderDetail().getOrderItems().get(0).getItemType();

        // The plain text is used when there is no cancel limit (null or -1), when show is false,
        // or for item types 4 to 8; otherwise the warning includes the counts, e.g. a limit of 3
        // with 2 left puts 3 and 2 into the sentence.
        if ((detail.getMaxCancelTimes()==null||detail.getMaxCancelTimes()==-1)
                ||!show||itemType==4||itemType==5||itemType==6||itemType==7||itemType==8) {
            enrollDialog.setTxt("取消订单", "确认取消此订单", "取消", "确认取消");
        }else {
            enrollDialog.setTxt("取消订单", "一天内取消" + detail.getMaxCancelTimes() + "次订单（还剩" + detail.getRemainCancelTimes() + "次），账户将被锁定无法约考，请慎重选择", "我再想想","确认取消");
        }

        enrollDialog.setDialogClickCallback(this::onCancelConfirm);
        enrollDialog.show();
    }

    private void onCancelConfirm(boolean isLeft) {
        if (!isLeft) {
            // The result arrives in showCancelResult.
            presenter.cancelOrder(orderNum);
        }
        enrollDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // Published statically so other code can tell that this screen exists; cleared again in
        // onDestroy.
        instance = this;
        setAnimalType(Animal_right);

        presenter = new OrderDetailPresenter();
        presenter.attachView(this);
        toolbar.setCloseListener(this);

        orderNum = getIntent().getStringExtra("orderNum");
        schoolDialog = getIntent().getStringExtra("schoolDialog");

        // Content stays hidden until showDealDetail receives code 1; on any other code it stays
        // hidden and only a toast appears.
        scrollView.setVisibility(View.GONE);
        showLoading();
        presenter.loadOrderDetail(orderNum);
    }

    /**
     * 设置底部和scrollView的间距
     */
    private void setBottomMargin(int margin) {
        // The cast requires the scroll view's layout params to be SmartRefreshLayout.LayoutParams;
        // any other parent's params would throw ClassCastException.
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) scrollView.getLayoutParams();
        params.bottomMargin = margin;
        scrollView.setLayoutParams(params);
    }

    /**
     * Switches the header text, colour, bottom panels and the completion and pay-way rows for one
     * of three cases, and starts the countdown only in the awaiting-payment case.
     */
    private void updateStatusView(int status, long timeout) {
        if (status==1) {
            setBottomMargin(0);
            rlCancel.setVisibility(View.GONE);
            rlPaying.setVisibility(View.GONE);

            tvPayState.setText("已完成");
            tvPayState.setTextColor(getResources().getColor(R.color.Green));
            tvTimeOut.setText("");
            unComplete.setVisibility(View.VISIBLE);
            tvCompleteTime.setVisibility(View.VISIBLE);
            unPay.setVisibility(View.VISIBLE);
            tvPayWay.setVisibility(View.VISIBLE);
        }else  {
            // Completed orders get no bottom margin; every other status reserves R.dimen.y57 for
            // the bottom panel that this branch shows.
            bottomMarginPx = (int) getResources().getDimension(R.dimen.y57);
            setBottomMargin(bottomMarginPx);
            if (status==3||status==4||status==5) {
                rlCancel.setVisibility(View.VISIBLE);
                rlPaying.setVisibility(View.GONE);

                tvTimeOut.setText("");
                tvPayState.setText("已取消");
                tvPayState.setTextColor(Color.parseColor("#919191"));
                unComplete.setVisibility(View.GONE);
                tvCompleteTime.setVisibility(View.GONE);
                unPay.setVisibility(View.GONE);
                tvPayWay.setVisibility(View.GONE);
            }else {
                rlPaying.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);

                unComplete.setVisibility(View.GONE);
                tvCompleteTime.setVisibility(View.GONE);
                unPay.setVisibility(View.GONE);
                tvPayState.setTextColor(getResources().getColor(R.color.jump_normal));
                tvPayWay.setVisibility(View.GONE);

                // Must be stored before startCountDown, which builds the timer from this field.
                this.timeout = timeout;
                startCountDown();
                tvPayState.setText("待支付...");
            }
        }
    }

    @Override
    public void showDealDetail(DealDetailEntry result) {
        if (result.getCode()==1) {
            scrollView.setVisibility(View.VISIBLE);

            detail = result;
            // Read before updateStatusView and fillOrderItems, because both the pay label and each
            // row depend on it.
            itemType = this.detail.getOrderDetail().getOrderItems().get(0).getItemType();
            DealDetailEntry.OrderDetailBean data = result.getOrderDetail();
            orderStatus = data.getOrderStatus();
            List<DealDetailEntry.OrderDetailBean.OrderItemsBean> orderItems = data.getOrderItems();

            // Status views are set before rows are added, so the countdown starts even if filling
            // the rows fails.
            updateStatusView(orderStatus, data.getTimeout());

            fillOrderItems(orderItems);
            fillOrderInfo(data);
        }else {
            showToast(result.getMsg());
        }
    }


    private void fillOrderInfo(DealDetailEntry.OrderDetailBean data) {
        // Count of items, not the sum of their quantities.
        tvEnrollCount.setText("共" + data.getOrderItems().size() + "件商品");
        // Amount is in cents: 12345 becomes 12345 / 100f = 123.45 and shows as "合计：¥ 123.45".
        tvEnrollMoney.setText("合计：¥ " + (data.getAmount() / 100f));
        tvDealNum.setText(data.getOrderNum());
        tvCreateTime.setText(data.getOrderTime() + "");
        tvPayWay.setText(payWayNames[data.getPayPlatForm()==null?0:data.getPayPlatForm()-1]);

        // A null completion time shows as empty text rather than "null".
        tvCompleteTime.setText(data.getCompleteTime()==null?"":data.getCompleteTime());
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // Ticks once a second for the stored timeout; for a 90000 ms timeout the hint updates
            // about 90 times before onFinish.
            countDownTimer = new CountDownTimer(timeout, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Keeps the field current so the pay button hands on the time that is actually
                    // left.
                    timeout = millisUntilFinished;
                    // Skips view updates once the activity is finishing, since the timer can still
                    // fire then.
                    if (!isFinishing()) {
                        tvTimeOut.setText(presenter.buildCancelHint(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // Reset to 0 so the final hint shows no time left and any later pay click
                    // passes 0.
                    timeout = 0;
                    if (!isFinishing()) {
                        tvTimeOut.setText(presenter.buildCancelHint(timeout));

                        // The dialog only leads back through onTimeOutConfirm; the order state
                        // itself is not reloaded here.
                        showTimeOutDialog();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 填充详情中的订单项信息
     */
    private void fillOrderItems(List<DealDetailEntry.OrderDetailBean.OrderItemsBean> items) {
        // A null list adds nothing; each call appends rows to listContainer without clearing
        // earlier ones.
        if (items != null) {
            // One params object is shared by all rows; all rows are full width with wrapped
            // height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < items.size(); i++) {
                DealDetailEntry.OrderDetailBean.OrderItemsBean itemsBean = items.get(i);

                DealDetailListView listView = new DealDetailListView(this);
                listView.setLayoutParams(layoutParams);
                // Each lambda captures its own item, so a tap opens that row's item and not the
                // last one.
                listView.setHandleClick(isExamProduct->onItemClick(itemsBean,isExamProduct));
                // Prices are also cents: an item price of 5000 shows as "50.0".
                listView.setTxt(itemsBean.getItemTitle(),""+itemsBean.getItemPrice()/100F,itemsBean.getItemSummary(),
                        ""+itemsBean.getItemCount(),itemsBean.getItemType(),detail.getOrderDetail().getOrderStatus(),this.itemType);

                listContainer.addView(listView);
            }
        }
    }

    /**
     * Exam products open ExamTicketActivity directly; other items need a server lookup by item id
     * first.
     */
    private void onItemClick(DealDetailEntry.OrderDetailBean.OrderItemsBean itemsBean, boolean isExamProduct) {
        if (isExamProduct) {
            Intent intent = new Intent(DealDetailActivity.this, ExamTicketActivity.class);
            intent.putExtra("animal","bottom");
            startActivityWithAnim(intent,Animal_bottom);
        }else {
            showLoading();
            // The presenter answers through showDealProduct or showProductLoadFailed.
            presenter.loadProductDeal(itemsBean.getOrderItemId()+"");
        }
    }

    @Override
    public void showDealProduct(OtherServiceEntry.DealProductsBean result) {
            Intent intent = new Intent(DealDetailActivity.this, OtherServiceInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", result);
            intent.putExtra("bundle", bundle);
            intent.putExtra("animal","bottom");
            startActivityWithAnim(intent,Animal_bottom);
    }

    @Override
    public void showCancelResult(TestCodeInfoEntry result) {
            // Code 1 means success; setting needRefresh first lets onBackPressed post the refresh
            // entry.
            if (result.getCode()==1) {
                needRefresh = true;
                onBackPressed();
            }else {
                showToast(result.getMsg());
            }
    }

    @Override
    public void showDeleteResult(TestCodeInfoEntry result) {
        // Same handling as a cancel: success sets needRefresh and leaves, any other code only
        // shows the server message.
        if (result.getCode()==1) {
            needRefresh = true;
            onBackPressed();
        }else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showProductLoadFailed(boolean failed) {
        // Only a true flag shows the retry toast; false does nothing.
        if (failed) {
            showToast("获取失败，请重试");
        }
    }

    @Override
    public void showDealFailure(boolean isNetOk, boolean isServerErr, String errMsg) {

    }


    /**
     * Cancelling and nulling lets a later startCountDown build a fresh timer.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the refresh entry only when the order is not completed, a cancel or delete
        // succeeded, and the order list screen still exists.
        if (this.orderStatus !=1&&needRefresh&& DealActivity.instance!=null) {
            EventBusEntry entry = new EventBusEntry();
            entry.setMsg("订单刷新");
            EventBus.getDefault().post(entry);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference and stops the timer before the view teardown, so no tick or
        // timeout dialog runs after destruction.
        instance = null;
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void showDeleteFailed() {

    }

    @Override
    public void showCancelFailed() {

    }

    /**
     * Non-null only between onCreate and onDestroy of the current instance.
     */
    public static DealDetailActivity instance;
}
