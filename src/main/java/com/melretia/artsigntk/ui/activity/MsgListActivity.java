/*
 * Shows the message list for one school. onCreate binds the views, attaches a MessageListPresenter
 * and sets up the adapter, then reads the school from the intent and asks for the list. The
 * presenter answers through showMsgList, which refills msgList in place, and through
 * finishMsgListRefresh, which ends the pull-to-refresh spinner. Pull-to-refresh and every resume
 * after the first ask again with the same schoolId and roleType. Tapping a row opens
 * MsgDetailActivity for that message.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MsgListEntry;
import com.melretia.artsigntk.presenter.api.MessageListPresenter;
import com.melretia.artsigntk.presenter.view.MsgListView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.MsgListAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, MsgListView {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled and never
     * replaced; a new list would leave the adapter showing the old rows.
     */
    private List<MsgListEntry.MsgDataBean> msgList;
    private MsgListAdapter adapter;
    private int schoolId;
    private String roleType;
    private String schoolName;
    private MessageListPresenter presenter;
    /**
     * The first onResume comes right after onCreate, which has already asked for the list. This
     * flag makes that first resume skip a second request, and it is false from then on.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);

        presenter=new MessageListPresenter();
        presenter.attachView(this);

        toolbar.setCloseListener(this);

        // initList runs before loadIntentData so the adapter and its list exist before the
        // presenter can answer the request that loadIntentData starts.
        initList();
        loadIntentData();
    }

    private void initList() {
        swipe.setOnRefreshListener(this::onRefresh);
        msgList=new ArrayList<>();
        adapter=new MsgListAdapter(msgList);

        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // A schoolId of -1 means the intent carried no schoolId, and the refresh then sends no
        // request and ends at once.
        if (schoolId != -1) {
            presenter.loadMessageList(schoolId,roleType);
        } else {
            refreshlayout.finishRefresh();
        }
    }

    private void loadIntentData() {
        Intent intent=getIntent();
        if (intent!=null){
            // Missing extras give a schoolId of -1 and a roleType of 0. roleType is sent as text,
            // so an int extra of 2 becomes "2".
            schoolId=intent.getIntExtra("schoolId",-1);
            schoolName=intent.getStringExtra("schoolName");
            roleType=intent.getIntExtra("roleType",0)+"";
            toolbar.setTitleText(schoolName);
            showLoading();
            presenter.loadMessageList(schoolId,roleType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstLoad){
            // roleType is only set once loadIntentData has read a non-null intent, so this guard
            // also skips the reload when no intent was read.
            if (roleType!=null&&schoolId!=0)
                presenter.loadMessageList(schoolId,roleType);
        }
        firstLoad=false;
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void finishMsgListRefresh(boolean success) {
        swipe.finishRefresh(success);
    }

    @Override
    public void showMsgList(MsgListEntry msgListEntry) {
        // Any code other than 1 leaves the rows already on screen unchanged.
        if (msgListEntry.getCode()==1){
            msgList.clear();
            List<MsgListEntry.MsgDataBean> data = msgListEntry.getMsg_data();
            if (data!=null){
                for (int i = 0; i < data.size(); i++) {
                    msgList.add(data.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MsgDetailActivity.class);
        // The message id is sent as a string, so an id of 15 arrives as "15". The position indexes
        // msgList, which is the list the adapter shows.
        intent.putExtra("msgId", "" + msgList.get(position).getMsg_id());
        intent.putExtra("title",msgList.get(position).getTitle());
        startActivityWithAnim(intent,Animal_right);
    }

}
