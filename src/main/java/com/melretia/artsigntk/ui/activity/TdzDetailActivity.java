/*
 * Shows one major passed in the "bundle" extra, hosts the fragment that presenter.createFragment
 * picks for the enroll type, and runs the enrollment check. onEnrollList stores the request JSON
 * and the enrollment list and enables the bottom button. A tap first requires bound user info,
 * then sends checkEnroll with the stored JSON to the path chosen by enrollType. A code-1 reply
 * opens a verification dialog, and its OK button opens EnrollResultActivity with the stored data.
 * The static instance field points at the live screen from onCreate until onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EnrollInfoEntry;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.api.TkEnrollPresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollView;
import com.melretia.artsigntk.ui.BaseExamDetailActivity;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.listener.EnrollListCallback;
import com.melretia.artsigntk.ui.view.CommonToolbarView;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.DialogVerificationView;
import com.melretia.artsigntk.ui.view.TDZInfoView;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.MineDataManager;

import java.io.Serializable;
import java.util.List;

public class TdzDetailActivity extends BaseExamDetailActivity implements CheckEnrollView, EnrollListCallback {


    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_schoolInfo)
    TDZInfoView viewSchoolInfo;
    @BindView(R.id.view_toolHeader)
    CommonToolbarView viewToolHeader;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    private TkEnrollPresenter presenter;
    private int majorId;
    /**
     * Read from the bundle with a default of 1. Values 1, 2 and 3 select the enroll path, and it
     * also selects the fragment and the mode name.
     */
    private int enrollType;
    private TKEntry.MajorInfosBean majorInfo;
    /**
     * True only when enrollType is 1 and majorId is 14. It is read by setupEnterTransition in
     * onCreate.
     */
    private boolean isSpecialMajor;
    private DialogVerificationView verificationDialog;
    private String enrollUrl;
    /**
     * Holds only what onEnrollList last stored. It is sent by checkEnroll and passed on to
     * EnrollResultActivity.
     */
    private String jsonParams;
    private List<EnrollInfoEntry> enrollInfos;

    /**
     * Static reference to the most recently created screen. It is cleared in onDestroy.
     */
    public static TdzDetailActivity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdz_detail);
        ButterKnife.bind(this);

        applyStatusBarMode(false);

        instance = this;
        presenter = new TkEnrollPresenter();
        presenter.attachView(this);
        // Must run before setupEnterTransition, which reads the isSpecialMajor value computed
        // here.
        initMajorInfo();
        setupToolbar(appbar, toolbar, viewToolHeader);
        setupEnterTransition(isSpecialMajor);
    }

    private void initMajorInfo() {
        // Requires a "bundle" extra holding a "data" entry. Without them, the calls on the null
        // result throw.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        majorInfo = (TKEntry.MajorInfosBean) bundle.getSerializable("data");
        enrollType = bundle.getInt("type", 1);
        // Must follow reading enrollType, since the path is chosen from it.
        initEnrollUrl();
        bottomBtn.setBtnClickListener(this::onEnrollClick);
        loadImage(majorInfo.getMajorImageUrl(), imgBg);
        this.majorId = majorInfo.getMajorId();

        // The closing-soon label is shown only when AppUtil.isWithinOneDay reports the end date
        // within one day.
        boolean isSoon = AppUtil.isWithinOneDay(majorInfo.getEnrollEndDate());
        viewSchoolInfo.setText(majorInfo.getMajorName(), majorInfo.getEnrollEndDate(), isSoon ? "即将截止" : "");
        // Replaces whatever is in frame_container, so only the fragment for this enroll type is
        // shown.
        BaseFragment fragment = presenter.createFragment(enrollType, majorId, majorInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment)
                .commit();

        isSpecialMajor = enrollType == 1 && majorId == 14;
    }

    private void onEnrollClick() {
        submitEnroll();
    }

    private void submitEnroll() {
        // Without bound user info, the user is sent to BindInfoActivity and no check request is
        // made.
        if (!MineDataManager.getInstance().hasUserInfo()) {
            Intent intent = new Intent(this, BindInfoActivity.class);
            intent.putExtra("hideClose", false);
            intent.putExtra("data", "请先绑定考生信息");
            startActivityWithAnim(intent, Animal_right);
            return;
        }
        // Stays disabled until showCheckEnroll or showRequestFailed re-enables it, so repeated taps send
        // no extra checks.
        bottomBtn.setBtnEnable(false);
        showLoading();
        // Sends whatever JSON onEnrollList last stored.
        presenter.checkEnroll(enrollUrl, jsonParams);
    }


    @Override
    protected void onContentReady() {
        viewToolHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckEnroll(TkCheckEnroll entry) {
        // Re-enabled whatever the result, so the user can try again after an error popup.
        bottomBtn.setBtnEnable(true);
        if (entry.getCode() == 1) {
            showVerificationDialog();
        } else {
            showPopupWindow(entry.getMsg())
                    .setBgColor(R.color.color_activity_error)
                    .setTitleColor(R.color.white)
                    .setContentColor(R.color.white)
                    .setImgRes(R.drawable.close_white)
                    .show();
        }
    }

    @OnClick(R.id.btn_enrollKnow)
    public void onViewClicked(View view) {
        // Guards against other view ids, since only btn_enrollKnow is wired to this method.
        if (view.getId() == R.id.btn_enrollKnow) {
            Intent intent = new Intent(this, PdfActivity.class);
            intent.putExtra("title", "约考须知");
            intent.putExtra("url", majorInfo.getEnrollNotice());
            startActivityWithAnim(intent, Animal_right);
        }
    }


    @Override
    public void showRequestFailed() {
        // On a failed request, only the button is restored, so another tap can retry.
        bottomBtn.setBtnEnable(true);
    }


    private void showVerificationDialog() {
        // A new dialog is created for each successful check. Its timer is set before it is shown.
        verificationDialog = new DialogVerificationView(this);
        verificationDialog.setTimer();
        verificationDialog.setOkListener(this::openEnrollResult);
        verificationDialog.show();
    }


    private void openEnrollResult() {
        Intent intent = new Intent(this, EnrollResultActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the stored list's runtime class to implement Serializable.
        bundle.putSerializable("data", (Serializable) enrollInfos);
        bundle.putInt("majorId", majorId);
        bundle.putString("jsonParams", jsonParams);
        // The mode name comes from the presenter for the current enrollType.
        bundle.putString("examType", presenter.getModeName(enrollType));
        intent.putExtra("bundle", bundle);
        startActivityWithAnim(intent, Animal_right);
    }

    private void initEnrollUrl() {
        // Any value other than 1, 2 or 3 leaves enrollUrl null.
        switch (enrollType) {
            case 1:
                enrollUrl = "tk/enroll/immediateEnroll";
                break;
            case 2:
                enrollUrl = "dk/enroll/immediateEnroll";
                break;
            case 3:
                enrollUrl = "zsb/enroll/immediateEnroll";
                break;
        }
    }

    @Override
    public void onEnrollList(String jsonParams, List<EnrollInfoEntry> enrollInfos) {
        // The button becomes usable once the request data is stored here.
        bottomBtn.setBtnEnable(true);
        this.jsonParams = jsonParams;
        this.enrollInfos = enrollInfos;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onBackPressed() {//返回措施
        // The header is hidden first, so it is gone before either exit path runs.
        viewToolHeader.setVisibility(View.GONE);
        // When isSDKInt23 is true, the default back handling runs. Otherwise the right-slide
        // animation is set and finishActivity closes the screen.
        if (isSDKInt23()) {
            super.onBackPressed();
        } else {//执行切换动画
            setAnimalType(Animal_right);
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static field no longer refers to this screen after it is destroyed.
        instance = null;
        super.onDestroy();
    }
}
