/*
 * Shows the user's orders under four status tabs. One request, loadOrderList("0"), fetches every
 * order into allOrders. shownOrders backs the adapter and holds presenter.filterOrders(allOrders,
 * currentTab). After a usable answer, tab switches only re-filter locally; otherwise they fetch
 * again. Pull-to-refresh fetches at once, while an EventBus "订单刷新" message only sets a flag that
 * onResume acts on. Tapping a row opens DealDetailActivity for that order, and the static instance
 * points at the live activity between onCreate and onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.DealEntry;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.presenter.api.OrderListPresenter;
import com.melretia.artsigntk.presenter.view.DealView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.DealAdapter;
import com.melretia.artsigntk.ui.listener.TabChangeListener;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EmptyListView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.ui.view.TabStripView;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, DealView, TabChangeListener {
    /**
     * shownOrders is the list the adapter was built with, so it is cleared and refilled and never
     * reassigned.
     */
    private List<DealEntry.OrderInfoListBean> allOrders, shownOrders;
    private DealAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy, so other code that reads it sees null when no
     * order screen is alive.
     */
    public static DealActivity instance;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.tab_strip)
    TabStripView tabStrip;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    /**
     * True once a fetch gave a usable answer (orders, or STATE_NO_DATA); while false, a tab switch
     * fetches again.
     */
    public boolean dataLoaded;
    /**
     * Index into tabTitles, 0 to 3; it starts at 0, the "全部" tab.
     */
    private int currentTab;
    /**
     * Set by the EventBus handler and consumed once by the next onResume.
     */
    private boolean needRefresh;

    private OrderListPresenter presenter;
    private String[] tabTitles = {"全部", "待支付", "已完成", "已取消"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAnimalType(Animal_right);
        instance = this;
        presenter = new OrderListPresenter();
        presenter.attachView(this);
        showLoading();
        // Every load asks for "0"; the split by tab happens locally through filterOrders.
        presenter.loadOrderList("0");
        initView();
    }

    private void initView() {
        toolbar.setCloseListener(this);
        tabStrip.setData(Arrays.asList(tabTitles));
        tabStrip.setTabChangeListener(this);
        // A pull fetches at once, and showOrderList or showError ends the refresh indicator.
        swipe.setOnRefreshListener(this::refreshOrders);
        allOrders = new ArrayList<>();
        shownOrders = new ArrayList<>();
        adapter = new DealAdapter(shownOrders);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    private void refreshOrders(RefreshLayout refreshLayout) {
        presenter.loadOrderList("0");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, DealDetailActivity.class);
        // The position indexes the filtered shownOrders, not allOrders; on tab 1, row 0 is the
        // first order that filterOrders kept for that tab.
        intent.putExtra("orderNum", shownOrders.get(position).getOrderNum());
        startActivityWithAnim(intent, Animal_right);
    }

    @Override
    public void onTabChange(int lastTab, int tab) {
        this.currentTab = tab;
        // Until a usable answer arrives, switching tabs starts a fresh load and does not filter.
        if (!dataLoaded) {
            showLoading();
            presenter.loadOrderList("0");
        } else {
            shownOrders.clear();
            // An empty filter result leaves shownOrders cleared, so the adapter shows the "暂无订单"
            // empty view.
            if (presenter.filterOrders(allOrders, currentTab).size() == 0) {
                EmptyListView view = new EmptyListView(this);
                view.setTxt("暂无订单");
                adapter.setEmptyView(view);
            } else {
                shownOrders.addAll(presenter.filterOrders(allOrders, currentTab));
            }
            // The refresh runs in both branches, so rows from the previous tab disappear.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            showLoading();
            presenter.loadOrderList("0");
            // The flag is cleared right after the request starts, so later resumes do not fetch
            // again.
            needRefresh = false;
        }
    }

    @Override
    public void showOrderList(List<DealEntry.OrderInfoListBean> list) {
        // The list is re-filtered for whichever tab is current when the answer arrives, not the
        // tab that was open when the request started.
        dataLoaded = true;
        swipe.finishRefresh(true);
        allOrders.clear();
        allOrders.addAll(list);
        shownOrders.clear();
        shownOrders.addAll(presenter.filterOrders(allOrders, currentTab));
        // Replaces an earlier error's empty view, shown when the current tab has no orders.
        EmptyListView view = new EmptyListView(this);
        view.setTxt("暂无订单");
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int error) {
        // Passing false ends the pull indicator as a failed refresh.
        swipe.finishRefresh(false);
        allOrders.clear();
        shownOrders.clear();
        EmptyListView view = new EmptyListView(this);
        // STATE_NO_DATA counts as loaded with no orders, so tab switches stay local; STATE_FETCH_FAILED and
        // STATE_NO_NETWORK leave dataLoaded false, so the next tab switch or resume fetches again.
        if (error == SignUtils.STATE_NO_DATA) {
            dataLoaded = true;
            view.setTxt("暂无订单");
        } else if (error == SignUtils.STATE_FETCH_FAILED) {
            dataLoaded = false;
            view.setTxt("订单获取失败，请下拉刷新重试");
        } else if (error == SignUtils.STATE_NO_NETWORK) {
            dataLoaded = false;
            view.setTxt(getResources().getString(R.string.xk_no_net));
        }
        // An error code other than these three leaves dataLoaded unchanged and sets an empty view
        // with no text.
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntry event) {
        // Only the exact message "订单刷新" marks a refresh; the fetch waits until this screen
        // resumes.
        if (event.getMsg().equals("订单刷新"))
            needRefresh = true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cleared after super.onDestroy, so the static reference no longer points at this
        // activity.
        instance = null;
    }
}
