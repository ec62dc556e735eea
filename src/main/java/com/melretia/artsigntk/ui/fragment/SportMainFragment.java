/*
 * Shows a pull-to-refresh list of sport majors loaded by TkPresenter from one fixed request path,
 * and opens a detail screen when a row is tapped. The presenter answers through showMajors or
 * showMajorsError. Both reset the shared majorInfoList, end the refresh animation and redraw the
 * adapter. A tap passes a status check and then canEnroll, which can send the user to
 * BindInfoActivity instead of the detail screen. A matching EventBus message does not reload at
 * once: it only marks a pending reload, which the next onResume performs and then clears.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.presenter.mine2.TkPresenter;
import com.melretia.artsigntk.presenter.mine.MajorView;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.activity.BindInfoActivity;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;
import com.melretia.artsigntk.ui.adapter.SportAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  体育类专业列表
 * */
public class SportMainFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MajorView {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    private SportAdapter adapter;
    /**
     * The list object given to SportAdapter in onViewCreated; later code only clears and refills
     * it, so the field and the adapter keep sharing one instance.
     */
    private List<TKEntry.MajorInfosBean> majorInfoList;
    private TkPresenter presenter;

    /**
     * Request path used by every load here: pull-to-refresh, refreshList, onResume and the retry
     * button.
     */
    private String majorListUrl = "tk/major/getTyMajorList";
    /**
     * Sent to TdzDetailActivity as "type"; nothing in this class changes it from 1.
     */
    private int examType = 1;
    /**
     * Non-null only between a matching EventBus message and the next onResume, which acts on it
     * and resets it.
     */
    private String pendingEventMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sport_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so the fragment holds one subscription for each
        // view lifetime.
        EventBus.getDefault().register(this);
        presenter = new TkPresenter();
        presenter.attachView(this);
        majorInfoList = new ArrayList<>();
        adapter = new SportAdapter(majorInfoList);
        rvList.setLayoutManager(new CustomLinearManager(getContext()));
        // Binding the adapter to rvList lets showMajorsError later attach an empty view through
        // the adapter.
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);

        OverScrollDecoratorHelper.setUpOverScroll(rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Pull-to-refresh shows no loading dialog, and the spinner stops only when showMajors or
        // showMajorsError calls finishRefresh.
        swipe.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMajorInfos(majorListUrl);
    }


    /**
     * Public hook for the host; presenter is still null before onViewCreated, so an early call
     * does nothing.
     */
    public void refreshList(){
        if(presenter!=null) {
            presenter.loadMajorInfos(majorListUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two matching events while the fragment is paused still give one reload, because both
        // only set the same field.
        if(pendingEventMsg!=null){
            showLoading();
            presenter.loadMajorInfos(majorListUrl);
        }
        pendingEventMsg = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntry event) {
        // The same key is put as an extra on the BindInfoActivity intent in canEnroll, and only a
        // message equal to it marks a reload.
        if(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY.equals(event.getMsg())){
            pendingEventMsg = event.getMsg();
        }
    }

    //列表
    @Override
    public void showMajors(List<TKEntry.MajorInfosBean> infos) {
        // Cleared and refilled rather than reassigned, so the field still refers to the list given
        // to SportAdapter.
        majorInfoList.clear();
        swipe.finishRefresh();
        majorInfoList.addAll(infos);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TKEntry.MajorInfosBean infosBean = majorInfoList.get(position);
        int status = infosBean.getStatus();
        // Rows whose status is anything other than 1 or 2 ignore the tap.
        if (status == 1 || status == 2) {

            if(!canEnroll(infosBean)){
                return;
            }

            openDetail(infosBean, view);
        }

    }

    @Override
    public void showMajorsError(int errorCode) {
        majorInfoList.clear();
        swipe.finishRefresh();
        adapter.setEmptyView(showEmptyView(errorCode));
        // When errorCode equals STATE_NO_DATA the empty view gets no retry listener.
        if(errorCode!= SignUtils.STATE_NO_DATA){
            emptyView.setOnBtnClickListener(() -> retryLoad());
        }
        adapter.notifyDataSetChanged();
    }

    private void retryLoad() {
        showLoading();
        presenter.loadMajorInfos(majorListUrl);
    }

    /**
     * 不满足条件的，不让进
     * */
    private boolean canEnroll(TKEntry.MajorInfosBean infosBean){
        // Only major id 14 is checked. With no stored user info it opens BindInfoActivity and
        // returns false. With user info but a null or empty special category it shows a popup and
        // returns false. Any other id returns true.
        if(infosBean.getMajorId() == 14){
            if(!MineDataManager.getInstance().hasUserInfo()){
                Intent intent = new Intent(getContext(), BindInfoActivity.class);
                intent.putExtra(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY, "fragment");
                intent.putExtra("hideClose", false);
                startActivityWithAnim(intent, animalRight);
                return false;
            }else{
                if(infosBean.getSpecialCatagory()==null ||(infosBean.getSpecialCatagory() != null && infosBean.getSpecialCatagory().isEmpty())){
                    showErrorPopup("仅限该类专业（或主科）考生约考");
                    return false;
                }
            }
        }

        return true;
    }

    private void openDetail(TKEntry.MajorInfosBean bean, View view) {
        Intent intent = new Intent(getContext(), TdzDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("type", examType);
        intent.putExtra("bundle", bundle);

        // On API 23 and above the row's img_school image is the shared element of a scene
        // transition; older devices get the base class's slide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImageView schoolImage = view.findViewById(R.id.img_school);
            ActivityCompat.startActivity(getActivity(), intent, makeSceneTransitionOptions(schoolImage).toBundle());
        } else {
            startActivityWithAnim(intent, animalRight);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before the views are unbound, so no event reaches this fragment after its
        // views are gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
