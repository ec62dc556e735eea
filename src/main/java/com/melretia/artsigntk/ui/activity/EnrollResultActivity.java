/*
 * Shows the enrollment details handed over by the previous screen and submits them to the server.
 * onCreate reads the Intent bundle, chooses the submit path from the exam type, and fills the list
 * and the user header. Tapping the bottom button sends the prebuilt JSON to that path through the
 * presenter. The answer arrives in showCheckEnrollDetail, which either opens YuYueActivity with
 * the same path, exam type and major id, or shows the server message in an error popup. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.api.EnrollModelPresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollDetailView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.EnrollInfoAdapter;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.glide.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 确认报名信息并提交
 */
public class EnrollResultActivity extends BaseStatusActivity implements CheckEnrollDetailView, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_tx)
    CircleImageView imgTx;
    @BindView(R.id.tv_ksh)
    TextView tvKsh;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    /**
     * Sends the confirm request and calls back into showCheckEnrollDetail; it is valid between
     * attachView in onCreate and detachView in onDestroy.
     */
    private EnrollModelPresenter presenter;
    /**
     * Backs the adapter; initData fills it before initViews hands it to the adapter, so the list
     * shows every entry from the first layout.
     */
    private List<EnrollInfoEntry> enrollList;
    private EnrollInfoAdapter adapter;
    private String jsonParams;//拼装好的报名参数
    private String httpUrl;//提交报名信息url
    /**
     * Carried from the bundle to YuYueActivity unchanged.
     */
    private int majorId;
    private String examType;//考试类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_result);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        // Binding must come after setContentView so the bound views exist; initViews and
        // showUserInfo both use them.
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        presenter = new EnrollModelPresenter();
        presenter.attachView(this);
        // initData must run before initViews, because httpUrl and the list contents come from it
        // and the adapter is built from enrollList.
        initData();
        initViews();
        showUserInfo();
    }

    private void showUserInfo() {
        MineInfoEntry entry = MineDataManager.getInstance().getUserInfo();

        tvName.setText(entry.getXM());
        tvKsh.setText("考生号：" + entry.getKSH());
        //头像
        ImageLoader.getInstance().loadImage(this, entry.getTX(), imgTx);

    }

    private void initData() {
        enrollList = new ArrayList<>();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing "data" entry gives null, and the list then stays empty instead of failing.
        List<EnrollInfoEntry> entries = (List<EnrollInfoEntry>) bundle.getSerializable("data");
        jsonParams = bundle.getString("jsonParams");
        // Bundle.getInt gives 0 when the key is absent.
        majorId = bundle.getInt("majorId");
        examType = bundle.getString("examType");
        if (entries != null)
            enrollList.addAll(entries);
        //拼装不同类型考试的url
        setUrlByExamType(examType);
    }

    private void setUrlByExamType(String examType) {
        // Matching is exact on the Chinese label, so any value other than "统考" or "对口" falls
        // through to the zsb path; for example "专升本" gives "zsb/enroll/confirmEnroll".
        if (examType.equals("统考")){
         httpUrl = "tk/enroll/confirmEnroll";
        }else if (examType.equals("对口")){
            httpUrl = "dk/enroll/confirmEnroll";
        }else {
            //专升本
            httpUrl = "zsb/enroll/confirmEnroll";
        }
    }

    private void initViews() {
        toolbar.setCloseListener(this);
        toolbar.setBottomLineAnimalStart(AppUtil.dpToPx(this, 125.0F));
        bottomBtn.setBtnClickListener(this);
        // The button is enabled at once, since all the data to submit is already present when the
        // screen opens.
        bottomBtn.setBtnEnable(true);
        adapter = new EnrollInfoAdapter(enrollList);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer scrollView rather than
        // on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        adapter.bindToRecyclerView(rvList);
        adapter.setFooterView(View.inflate(this, R.layout.view_footer, null));

        //创建滑动弹性
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    /**
     * 点击报名，提交报名信息
     */
    @Override
    public void onBottomBtnClick() {
        showLoading();
        submitEnroll();
    }

    private void submitEnroll() {
        // httpUrl is a relative path chosen in setUrlByExamType; jsonParams is sent exactly as the
        // previous screen built it.
        presenter.loadEnrollModelCheck(httpUrl,jsonParams);
    }

    @Override
    public void showCheckEnrollDetail(TkCheckEnroll tkCheckEnroll) {
        // A code of 1 is taken as success; any other code shows the server message.
        if (tkCheckEnroll.getCode() == 1) {
            Intent intent = new Intent(EnrollResultActivity.this, YuYueActivity.class);
            intent.putExtra("httpUrl",httpUrl);
            intent.putExtra("examType", examType);
            intent.putExtra("majorId", majorId);
            startActivityWithAnim(intent, Animal_right);
            // Finishing removes the confirmation screen, so going back from YuYueActivity does not
            // return here.
            finish();
        }else {
            //显示错误信息
            showErrorPopup(tkCheckEnroll.getMsg());
        }

    }

    protected void showErrorPopup(String errorMsg) {
        showPopupWindow(errorMsg)
                .setBgColor(R.color.color_activity_error)
                .setTitleColor(R.color.white).setContentColor(R.color.white)
                .setImgRes(R.drawable.close_white).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into a destroyed
        // screen.
        presenter.detachView();
    }

}
