/*
 * Lists the extra services the user can open. onCreate binds the views, attaches a
 * DealProductPresenter, sets up the adapter and asks for the products. The presenter answers with
 * showServiceProducts on success or with showError and a state code, and both end any
 * pull-to-refresh in progress. Tapping a row opens OtherServiceInfoActivity with that product.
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
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.presenter.api.DealProductPresenter;
import com.melretia.artsigntk.presenter.view.OtherServiceView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.OtherServiceAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EmptyListView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherServiceActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, OtherServiceView {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; a new list
     * would leave the adapter showing the old rows.
     */
    private List<OtherServiceEntry.DealProductsBean> dealProducts;
    private OtherServiceAdapter adapter;

    private DealProductPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service);
        // The views must be bound before initList, which uses the toolbar, the list and the
        // refresh view.
        ButterKnife.bind(this);
        setStatusBarStyle(true,getResources().getColor(R.color.white));
        setAnimalType(Animal_right);
        presenter=new DealProductPresenter();
        presenter.attachView(this);
        initList();
        showLoading();
        presenter.loadProducts();
    }

    private void initList() {
        toolbar.setCloseListener(this);
        dealProducts=new ArrayList<>();
        adapter=new OtherServiceAdapter(dealProducts);

        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);

        adapter.setOnItemClickListener(this);
        swipe.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Every pull asks the presenter for the full list again, with no arguments.
        presenter.loadProducts();
    }

    @Override
    public void showServiceProducts(List<OtherServiceEntry.DealProductsBean> list) {
        swipe.finishRefresh(true);
        dealProducts.clear();
        // list must not be null, because addAll would throw on it.
        dealProducts.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int state) {
        swipe.finishRefresh(false);
        // Emptying the rows lets the adapter show the empty view in place of stale products.
        dealProducts.clear();
        EmptyListView emptyView = new EmptyListView(this);
        // STATE_NO_DATA means no services, STATE_FETCH_FAILED means a failed fetch and STATE_NO_NETWORK means no
        // network. Any other state gets an empty view with no text set.
        if (state== SignUtils.STATE_NO_DATA) {
            emptyView.setTxt("暂无其他服务");
        } else if (state==SignUtils.STATE_FETCH_FAILED) {
            emptyView.setTxt("订单获取失败，请下拉刷新重试");
        } else if (state==SignUtils.STATE_NO_NETWORK) {
            emptyView.setTxt(getResources().getString(R.string.xk_no_net));
        }
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OtherServiceInfoActivity.class);
        Bundle bundle=new Bundle();
        // The product is sent as a Serializable under "data", inside a Bundle stored as "bundle".
        // These are the two keys that OtherServiceInfoActivity.showProduct reads back.
        bundle.putSerializable("data",dealProducts.get(position));
        intent.putExtra("bundle",bundle);
        startActivityWithAnim(intent,Animal_right);
    }
}
