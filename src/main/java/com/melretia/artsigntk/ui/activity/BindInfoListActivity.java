/*
 * Displays a candidate's details and, once the user confirms in a dialog, asks the server to bind
 * them. initData reads a MineInfoEntry from the intent and attaches the presenter. It then fills
 * the inherited bindInfoList from buildBindInfos. Tapping the bind button opens an EnrollDialog
 * whose right button calls confirmBind with getKSH and getSFZH. The presenter answers through
 * showBindInfoSure: code 1 saves the session and user data, then moves on to SosPhoneActivity, and
 * any other code shows the server message.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.BindInfoSureEntry;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.presenter.api.BindConfirmPresenter;
import com.melretia.artsigntk.presenter.view.BindInfoSureView;
import com.melretia.artsigntk.ui.BaseUserInfoActivity;
import com.melretia.artsigntk.ui.listener.DialogClickCallback;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.PushBinder;

import org.greenrobot.eventbus.EventBus;

public class BindInfoListActivity extends BaseUserInfoActivity implements BindInfoSureView, DialogClickCallback {
    @BindView(R.id.btn_Bind)
    Button btnBind;

    /**
     * Set once in readMineInfo and used by the avatar lookup, the confirm request and the success
     * path, none of which check it for null.
     */
    private MineInfoEntry mineInfo;
    private EnrollDialog enrollDialog;
    private BindConfirmPresenter bindPresenter;

    @Override
    protected void initListeners() {
        // This activity is the dialog's callback, so both dialog buttons arrive in onDialogClick.
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setDialogClickCallback(this);
    }

    @Override
    protected String getAvatarUrl() {
        return mineInfo.getTX();
    }

    @Override
    protected void initData() {
        readMineInfo();
        bindPresenter = new BindConfirmPresenter();
        bindPresenter.attachView(this);
        bindInfoList.addAll(buildBindInfos(mineInfo));
    }

    private void readMineInfo() {
        // The intent must carry a Bundle under "bundle" holding a serialized MineInfoEntry under
        // "data"; without the bundle, getBundleExtra returns null and this line throws.
        mineInfo = (MineInfoEntry) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @OnClick({R.id.btn_Bind, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.btn_Bind://点击绑定，拉起弹窗
                String content = getString(R.string.hn_bind_dialog_title);
                enrollDialog.setContentGravity(Gravity.LEFT);
                enrollDialog.setTxt("确认考生信息", content, "返回修改", "确定");
                enrollDialog.show();
                break;
        }
    }

    @Override
    public void onDialogClick(boolean isLeft) {
        // The left button ("返回修改") sends no request; only the right button ("确定") continues.
        if (isLeft) return;
        // The loading state starts here, and the request's outcome arrives in showBindInfoSure.
        showLoading();
        bindPresenter.confirmBind(mineInfo.getKSH(), mineInfo.getSFZH());
    }

    @Override
    public void showBindInfoSure(BindInfoSureEntry bindInfoSureEntry) {
        if (bindInfoSureEntry.getCode() == 1) {//成功
            // The cached token becomes the saved token only after the server accepts the binding.
            AppPrefs.saveToken(AppPrefs.getCacheToken());
            // getZXZL is boxed, so null stays null rather than becoming the text "null"; a value
            // of 3 is saved as "3".
            String newSport = mineInfo.getZXZL() == null ? null : mineInfo.getZXZL() + "";
            AppPrefs.saveString("Save_Sport_Id", newSport);
            MineDataManager.getInstance().saveUserInfo(mineInfo);
            // The user id is turned into a string before it is bound to the push account.
            PushBinder.getInstance().bindAccount(mineInfo.getUserId() + "");
            if (getIntent().getStringExtra(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY) != null) {
                // The sport list that sent the user here reloads when it shows again.
                EventBusEntry entry = new EventBusEntry();
                entry.setMsg(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY);
                EventBus.getDefault().post(entry);
            }
            // finish follows the start, so pressing back from the next screen does not return to
            // this one.
            startActivityWithAnim(new Intent(BindInfoListActivity.this, SosPhoneActivity.class), Animal_right);
            finish();
            return;
        }
        // Any code other than 1 leaves the user on this screen with the server's message.
        showToast(bindInfoSureEntry.getMsg());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_info_list;
    }
}
