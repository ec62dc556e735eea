/*
 * Lists majors for one of three exam types in a pull-to-refresh list and opens TdzDetailActivity
 * for a tapped row. The type argument chooses the request path, and TkPresenter answers through
 * showMajors or showMajorsError. Both callbacks also dismiss MainActivity's loading dialog.
 * BaseExamFragment supplies the layout through getLayoutId and calls initViews. initViews picks
 * the path and may schedule a first load, then builds the list and adapter.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TKEntry.MajorInfosBean;
import com.melretia.artsigntk.presenter.mine2.TkPresenter;
import com.melretia.artsigntk.presenter.mine.MajorView;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;
import com.melretia.artsigntk.ui.adapter.TdzAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.ExamListItemView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class TdzFragment extends BaseExamFragment implements BaseQuickAdapter.OnItemClickListener, MajorView {


    
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    private TdzAdapter adapter;
    private List<MajorInfosBean> majors;
    private TkPresenter presenter;
    /**
     * Chosen once from type in updateRequestUrl and reused by every load.
     */
    private String requestUrl; //根据类型选择的请求地址
    /**
     * Read from the arguments; selects the request path and is passed on to the detail screen.
     */
    private int type;


    public static TdzFragment newInstance(int type) {
        TdzFragment fragment = new TdzFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    int getLayoutId() {
        return R.layout.fragment_tdz;
    }

    @Override
    void initViews() {
        presenter = new TkPresenter();
        presenter.attachView(this);
        // Read before updateRequestUrl, which depends on it.
        type = getArguments().getInt("type");
        //根据类型设置请求地址
        updateRequestUrl();
        
        // Type 1 does no first load here and waits for refresh() or a pull. Types 2 and 3 show
        // loading and load after 300 ms.
        if(type != 1){
            showLoading();
            // The load is posted, so initRecycler below runs first and the list and adapter exist
            // before any result arrives.
            new Handler().postDelayed(this::loadMajors, 300);
        }
        
        initRecycler();
    }



    private void loadMajors(){
        presenter.loadMajorInfos(requestUrl);
    }

    /**
     * Public hook for the host; it calls the presenter directly, so it must come after initViews.
     */
    public void refresh(){
        presenter.loadMajorInfos(requestUrl);
    }


    private void initRecycler() {
        swipe.setNestedScrollingEnabled(true);
        swipe.setOnRefreshListener(this::onRefresh);
        majors = new ArrayList<>();
        adapter = new TdzAdapter(majors);
        // activity is a base class field; the list is also the one given to TdzAdapter and is only
        // refilled in place later.
        rvList.setLayoutManager(new CustomLinearManager(activity));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMajorInfos(requestUrl);
    }


    //列表
    @Override
    public void showMajors(List<MajorInfosBean> infos) {
        majors.clear();
        majors.addAll(infos);
        adapter.notifyDataSetChanged();
        swipe.finishRefresh();
        // Ends the host's loading dialog after both a first load and a refresh.
        hideMainLoading();
    }

    @Override
    public void showMajorsError(int errorCode) {
        majors.clear();
        swipe.finishRefresh();
        adapter.setEmptyView(showEmptyView(errorCode));
        // Only error states other than STATE_NO_DATA get a retry button that reloads from the same
        // path.
        if(errorCode!= SignUtils.STATE_NO_DATA){
            emptyView.setOnBtnClickListener(() -> retryLoad());
        }
        adapter.notifyDataSetChanged();
        hideMainLoading();
    }

    private void retryLoad() {
        showLoading();
        presenter.loadMajorInfos(requestUrl);
    }

    public void hideMainLoading(){
        // getContext() is null once the fragment is detached, so the check skips dismissal then.
        // The cast requires MainActivity as the host.
        MainActivity mainActivity = (MainActivity) this.getContext();
        if(mainActivity!=null) {
            mainActivity.dismissLoadDialog();
        }
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MajorInfosBean infosBean = this.majors.get(position);
        int status = infosBean.getStatus();
        // Only status 1 or 2 opens the detail screen; unlike the sport list there is no enrollment
        // check.
        if (status == 1 || status == 2) {
            openDetail(infosBean, view);
        }

    }


    private void openDetail(MajorInfosBean bean, View view) {
        Intent intent = new Intent(activity, TdzDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        // The detail screen gets this fragment's exam type, so it can tell the three lists apart.
        bundle.putInt("type", type);
        intent.putExtra("bundle", bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ExamListItemView examListItemView = view.findViewById(R.id.view_examList);
            // On API 23 and above the image inside the row's ExamListItemView is the shared
            // element; older devices use the slide animation.
            ActivityCompat.startActivity(getActivity(), intent, makeSceneTransitionOptions(examListItemView.getImgView()).toBundle());
        } else {
            startActivityWithAnim(intent, animalRight);
        }

    }


    private void updateRequestUrl(){
        // Example: type 2 maps to "dk/major/getMajorList" and type 3 to "zsb/major/getMajorList".
        switch (type){
            case 1:
                requestUrl = "tk/major/getMajorList";
                break;
            case 2:
                requestUrl = "dk/major/getMajorList";
                break;
            case 3:
                requestUrl = "zsb/major/getMajorList";
                break;
        }
    }
}
