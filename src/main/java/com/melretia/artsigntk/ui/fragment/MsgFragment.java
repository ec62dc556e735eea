/*
 * Binds the message list to MessageListPresenter, which reports back through showMessages,
 * showMessagesError and showHasMore. The messages list is shared with the adapter and cleared and
 * refilled on each result. A single reused header view shows the unread count, and a single reused
 * footer view carries error text. Every reload path calls the same presenter.loadMessages, and
 * only showHasMore stops the refresh spinner.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MsgEntry;
import com.melretia.artsigntk.presenter.mine2.MessageListPresenter;
import com.melretia.artsigntk.presenter.mine.MessageView;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.activity.MsgListActivity;
import com.melretia.artsigntk.ui.adapter.MsgAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.MsgFooterView;
import com.melretia.artsigntk.ui.view.MsgHeaderView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list grouped by school. It reloads on pull-to-refresh, whenever it becomes visible, and
 * on resume when AppPrefs.msgTabSelected is set.
 */
public class MsgFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MessageView{

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    Unbinder unbinder;
    private MsgAdapter adapter;
    private List<MsgEntry.MsgDataBean> messages;
    private MessageListPresenter presenter;
    private MsgHeaderView headerView;
    /**
     * Created lazily in updateFooter; showMessages removes it, so it shows only after an error.
     */
    private MsgFooterView footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_msg, container, false);
        unbinder = ButterKnife.bind(this, root);
        setupList();
        // The presenter is created after setupList because its callbacks touch messages and
        // adapter.
        presenter = new MessageListPresenter();
        presenter.attachView(this);
        showLoading();
        presenter.loadMessages();
        return root;
    }


    private void setupList() {
        messages = new ArrayList<>();
        adapter = new MsgAdapter(messages);

        // A pull simply reloads; showHasMore is what ends the spinner.
        swipe.setOnRefreshListener(refreshLayout -> MsgFragment.this.onRefresh(refreshLayout));
        rvList.setLayoutManager(new CustomLinearManager(activity));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);

        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the message tab is marked as selected in AppPrefs.
        if(AppPrefs.msgTabSelected){
            presenter.loadMessages();
        }
    }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                if (presenter != null) {
                    presenter.loadMessages();
                }
            }
        }

    @Override
    public void showMessages(List<MsgEntry.MsgDataBean> data, int unreads) {
        messages.clear();
        // Both header and footer are removed first, so a success result clears any earlier error
        // footer.
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        // 通知底部栏是否有新消息
        MainActivity mainActivity = (MainActivity) getActivity();
        if(mainActivity != null){
            // The bottom bar flag is true for any positive count, e.g. 3 unread gives true and 0
            // gives false; the activity must be a MainActivity for this cast.
            mainActivity.setMessageNotify(unreads > 0);
        }

        messages.addAll(data);
        // Only the header is added back; no footer is set on success.
        updateHeader(unreads);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessagesError(int errorCode) {
        messages.clear();
        // A null count is passed on error, which updateHeader forwards to the header view as is.
        updateHeader(null);
        // STATE_NO_DATA and STATE_NO_NETWORK each get their own text, the second from the
        // xk_no_net string resource; any other code gets a generic failure message that asks for a
        // pull to refresh.
        updateFooter(
                errorCode == SignUtils.STATE_NO_DATA ? "暂无消息"
                : (errorCode == SignUtils.STATE_NO_NETWORK ? getResources().getString(R.string.xk_no_net)
                        : "消息获取失败，请下拉刷新重试")
        );
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHasMore(boolean hasMore) {
        // Stops the spinner for both load results; the hasMore value itself is not used.
        swipe.finishRefresh();
    }


    private void updateHeader(Integer messageCount) {
        adapter.removeAllHeaderView();
        // The header and footer views are created once per view and reused. Removing them first
        // keeps at most one of each on the adapter.
        if (headerView == null) headerView = new MsgHeaderView(getContext());
        headerView.setMsgText(messageCount);
        adapter.setHeaderView(headerView);
    }

    private void updateFooter(String title) {
        adapter.removeAllFooterView();
        if (footerView == null) footerView = new MsgFooterView(getContext());
        footerView.setFooterText(title);
        adapter.setFooterView(footerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes messages directly, since the header is not counted in it by this
        // adapter's click callback.
        MsgEntry.MsgDataBean messageBean = messages.get(position);
        int schoolId = messageBean.getSchoolId();
        String school_name = messageBean.getSchool_name();
        //跳转到消息详情列表
        Intent intent = new Intent(activity, MsgListActivity.class);
        // The detail list is identified by schoolId and roleType; the school name is passed for
        // display.
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("roleType", messageBean.getRoleType());
        intent.putExtra("schoolName", school_name);
        startActivityWithAnim(intent,animalRight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The presenter is detached after the views are unbound, so it no longer reports into this
        // fragment.
        presenter.detachView();
        // They belong to this view's adapter; a recreated view makes its own.
        headerView = null;
        footerView = null;
    }
}
