/*
 * Runs the personal page: a header with the user's avatar, name and phone, and a list of top-level
 * menus. Header data comes from MineDataManager's stored user info, and menus come from its local
 * query for parent 0, not straight from a request. MinePresenter does the network work and calls
 * back through MineView: showMineItem and onDataLoaded reload the menus from the store, and
 * showBindInfo opens the profile screen. The presenter's hideLoadingOnFinish flag is set before
 * each request, and onResume refreshes everything only when SignUtils.needsInit() is true.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.entry.MineItemEntry;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.presenter.mine2.MinePresenter;
import com.melretia.artsigntk.presenter.mine.MineView;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.activity.MineInfoActivity;
import com.melretia.artsigntk.ui.adapter.MineAdapter;
import com.melretia.artsigntk.ui.view.FooterView;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.SignUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MineView{

    @BindView(R.id.img_tx)
    CircleImageView imgTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    private MineInfoEntry mineInfo;
    private MineAdapter adapter;
    private List<DbMineMenu> menus;
    private MinePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The presenter is created before loadMineInfo because showMineInfo formats the name and
        // phone through it.
        presenter = new MinePresenter();
        presenter.attachView(this);
        // The first loadMenus runs with hideLoadingOnFinish false. A header tap and an
        // empty-view retry set it to true before their own requests.
        presenter.hideLoadingOnFinish = false;
        showLoading();
        presenter.loadMenus();
        loadMineInfo();
        return root;
    }

    private void loadMineInfo() {
        // User info is read from the stored copy; setupList then creates menus and adapter, which
        // loadMenus needs.
        mineInfo = MineDataManager.getInstance().getUserInfo();
        showMineInfo(mineInfo);
        setupList();
    }

    private void showMineInfo(MineInfoEntry userInfo) {
        String url = "";
        // Without stored user info the name gets a fixed unbound label and the phone text comes
        // from phoneLabel(null).
        if (userInfo == null) {
            tvName.setText("未绑定");
            tvPhone.setText(presenter.phoneLabel(null));
        } else {
            url = userInfo.getTX();
            tvName.setText(presenter.textOrUnbound(userInfo.getXM()));
            tvPhone.setText(presenter.phoneLabel(userInfo));
        }
        // Disk and memory caching are both off, so the avatar is loaded again from its URL on
        // every call rather than shown from a cache.
        Glide.with(getContext()).load(url).fitCenter().placeholder(R.drawable.mine_head).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgTx);
    }

    private void setupList() {
        // Pure scroll mode lets the layout scroll and bounce without starting a refresh, so this
        // screen never triggers a pull-to-refresh.
        swipe.setEnablePureScrollMode(true);
        menus = new ArrayList<>();
        adapter = new MineAdapter(menus);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off and the list cannot take focus, so it does not take scroll or
        // focus from its container.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setHasFixedSize(true);

        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        adapter.setFooterView(new FooterView(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen reloads header and menus only while needsInit() reports true;
        // otherwise the current data stays.
        if (SignUtils.needsInit()) {
            refreshMine();
        }
    }

    private void refreshMine() {
        mineInfo = MineDataManager.getInstance().getUserInfo();
        showMineInfo(mineInfo);
        loadMenus();
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // A header tap sets the flag to true before loading user info; the result arrives in
        // showBindInfo.
        presenter.hideLoadingOnFinish = true;
        showLoading();
        presenter.loadUserInfo();
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The presenter gets the full menus list with the position, so it can resolve which menu
        // was tapped.
        presenter.handleMenuClick(position, menus, animalRight);
    }

    @Override
    public void showMineItem(MineItemEntry data) {
        // A code of 1 reloads the menus from the local store; any other code only shows the
        // returned message.
        if (data.getCode() == 1) {
            loadMenus();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onDataLoaded() {
        loadMenus();
    }

    @Override
    public void showBindInfo(BindInfoEntry data) {
        // The returned user info is saved before the profile screen opens, so the next read from
        // MineDataManager sees it.
        MineDataManager.getInstance().saveUserInfo(data.getUserInfo());
        Intent intent = new Intent(getContext(), MineInfoActivity.class);
        intent.putExtra("data", data.getUserInfo());
        startActivityWithAnim(intent, animalRight);
    }

    private void loadMenus() {
        // Only menus whose parent is 0 are shown; a null or empty result is handled as a fetch
        // failure.
        List<DbMineMenu> resultMenus = MineDataManager.getInstance().queryMenusByParent(0);
        if (resultMenus == null || resultMenus.size() <= 0) {
            adapter.setEmptyView(showEmptyView(SignUtils.STATE_FETCH_FAILED));
            // The empty view's retry button calls requestRefresh, which shows loading and asks the
            // presenter for menus again.
            emptyView.setOnBtnClickListener(this::requestRefresh);
            if (emptyView.getContext() != null) adapter.notifyDataSetChanged();
        } else {
            menus.clear();
            menus.addAll(resultMenus);
            adapter.notifyDataSetChanged();
        }
    }

    private void requestRefresh() {
        showLoading();
        // Retries set hideLoadingOnFinish to true, while the first load in onCreateView sets it to
        // false.
        presenter.hideLoadingOnFinish = true;
        presenter.loadMenus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view and removes the header click listener.
        unbinder.unbind();
    }
}
