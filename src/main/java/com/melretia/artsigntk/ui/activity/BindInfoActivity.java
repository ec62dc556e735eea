/*
 * Collects an exam number and an ID number, checks them, and asks BindInfoPresenter to look up the
 * matching user. The bind button is enabled only while both DeleteEditText listeners report valid
 * input; a tap trims and rechecks both values, then shows loading and calls loadBindInfo. The
 * presenter answers through showBindInfo, which opens BindInfoListActivity with the user info on
 * code 1 and otherwise shows the message in a popup. Errors switch the screen to an error colour
 * scheme, and dismissing the popup with both fields non-empty switches it back.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.presenter.api.BindInfoPresenter;
import com.melretia.artsigntk.presenter.view.BindInfoView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.ToastUtil;

public class BindInfoActivity extends BaseStatusActivity implements BindInfoView{
    @BindView(R.id.et_examId)
    DeleteEditText etExamId;
    @BindView(R.id.et_id)
    DeleteEditText etId;
    @BindView(R.id.btn_bind)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kh)
    TextView tvKh;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.btn_close)
    ImageView imgClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private BindInfoPresenter presenter;
    /**
     * Latest validity reported by each field's listener; both start false, matching the button
     * disabled in setupListeners.
     */
    private boolean examIdValid, idValid; // 是否满足输入的条件（考生号和身份证号输入满足条件）
    private String examId, idNumber; // 存储输入框中的考生号和身份证信息
    /**
     * Static handle to this screen, set in onCreate and cleared in onDestroy.
     */
    public static BindInfoActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_bind_info);
        instance = this;
        ButterKnife.bind(this);

        presenter = new BindInfoPresenter();
        presenter.attachView(this);

        setupListeners();
        // The close row is hidden unless the caller passes "hideClose" as false; a missing extra
        // counts as true.
        llClose.setVisibility(getIntent().getBooleanExtra("hideClose", true) ? View.GONE : View.VISIBLE);
        String hint = getIntent().getStringExtra("data");
        // An optional "data" extra is shown as a popup straight away.
        if (hint != null && !hint.isEmpty()) showPopupWindow(hint);
    }

    private void setupListeners() {
        // 禁用按钮（号码都填完的情况可以高亮）
        btnNext.setEnabled(false);
        
        // 设置EditText颜色
        etExamId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etExamId.setTxtColor(getResources().getColor(R.color.content_color));
        etId.setTxtColor(getResources().getColor(R.color.title_color));
        
        // 设置输入监听器
        etExamId.setListener(this::onExamIdChanged);
        etId.setListener(this::onIdChanged);
        
        // 设置关闭按钮的点击事件
        llClose.setOnClickListener(this::onCloseClicked);
    }

    private void onExamIdChanged(boolean isValid) {
        examIdValid = isValid;
        // 只有考生号和身份证号都满足条件才高亮按钮
        btnNext.setEnabled(examIdValid && idValid);
    }

    private void onIdChanged(boolean isValid) {
        idValid = isValid;
        // 只有考生号和身份证号都满足条件才高亮按钮
        btnNext.setEnabled(examIdValid && idValid);
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    @OnClick({R.id.btn_bind})
    public void onViewClicked(View view) {
        // Values are trimmed first, so validateInput measures them without surrounding spaces.
        examId = etExamId.getTxt().trim();
        idNumber = etId.getTxt().trim();
        
        // Invalid input returns before showLoading, so no request is sent.
        if (!validateInput(examId, idNumber)) {
            return;
        }
        
        showLoading();
        presenter.loadBindInfo(examId, idNumber);
    }

    private boolean validateInput(String examId, String idNumber) {
        // Needs exactly 14 characters, so 13 or 15 fail; when both values are wrong, only this
        // exam number error is shown, because it is checked first.
        boolean examIdValid = examId.length() == 14;
        // These locals shadow the fields of the same names, so this check never changes the button
        // state.
        boolean idValid = ToastUtil.isValidLength(idNumber);
        
        if (!examIdValid) {
            showErrorDelayed("请输入正确的考生号");
            return false;
        }
        
        if (!idValid) {
            showErrorDelayed("请输入正确的身份证号");
            return false;
        }
        
        return true;
    }

    private void showErrorDelayed(String message) {
        // The popup is posted to the current thread's Looper to appear 100 ms later, not shown at
        // once.
        new Handler().postDelayed(() -> showErrorPopup(message), 100);
    }

    private void showErrorPopup(String message) {
        showPopupWindow(message)
                .setBgColor(R.color.color_activity_error)
                .setTitleColor(R.color.white)
                .setContentColor(R.color.white)
                .setImgRes(R.drawable.close_white)
                .show();
        // Recolours the screen once the popup is up; onPopupWindowDismiss may restore it.
        showErrorState();
    }

    @Override
    public void showBindInfo(BindInfoEntry bindInfoEntry) {
        // Only code 1 leads on to the list screen; any other code shows the returned message and
        // the error scheme.
        if (bindInfoEntry.getCode()==1){
            Intent intent = new Intent(this,BindInfoListActivity.class);
            Bundle bundle = new Bundle();
            if (bindInfoEntry.getUserInfo()==null){
                showToast("未获取到用户信息");
                return;
            }
            // The user info goes into a Bundle under "data", and that Bundle under the "bundle"
            // extra, so the receiver must unwrap both levels; the fragment flag extra is passed on
            // unchanged.
            bundle.putSerializable("data", bindInfoEntry.getUserInfo());
            intent.putExtra("bundle", bundle);
            intent.putExtra(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY, getIntent().getStringExtra(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY));
            startActivityWithAnim(intent,Animal_right);
        }else{
            showPopupWindow(bindInfoEntry.getMsg()).show();
            showErrorState();
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        // 当弹窗被dismiss时的回调
        if (etId.getTxt().length() > 0 && etExamId.getTxt().length() > 0) {
            showNormalState();
        }
    }

    private void showErrorState(){
        // White is used for all text and lines so they show up on the error background.
        int errorColor = getResources().getColor(R.color.white);

        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
        imgClose.setBackgroundResource(R.drawable.exam_back_white);
        tvTitle.setTextColor(errorColor);
        tvKh.setTextColor(errorColor);
        etExamId.setTxtColor(errorColor);
        tvId.setTextColor(errorColor);
        etId.setTxtColor(errorColor);
        etExamId.setLineColor(errorColor, errorColor);
        etId.setLineColor(errorColor, errorColor);
        // This replaces the selector background, so showNormalState puts selector_btn02 back.
        btnNext.setBackgroundResource(R.drawable.shape_bind_error_btn_right);
        setStatusBarStyle(false,getResources().getColor(R.color.color_activity_error));
    }

    private void showNormalState(){
        int textColor = getResources().getColor(R.color.content_color);
        setStatusBarStyle(true,0xffffff);
        main.setBackgroundColor(getResources().getColor(R.color.white));
        etExamId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#fe5157"));
        imgClose.setBackgroundResource(R.drawable.exam_back_black);

        etId.setLineColor(Color.parseColor("#d8d8d8"),Color.parseColor("#fe5157"));
        tvTitle.setTextColor(getResources().getColor(R.color.title_color));
        tvKh.setTextColor(textColor);
        etExamId.setTxtColor(textColor);
        tvId.setTextColor(textColor);
        etId.setTxtColor(textColor);
        btnNext.setBackgroundResource(R.drawable.selector_btn02);
    }


    @Override
    protected void onDestroy() {
        // Clears the static handle so it does not outlive this screen.
        instance = null;
        super.onDestroy();
        presenter.detachView();
    }
}
