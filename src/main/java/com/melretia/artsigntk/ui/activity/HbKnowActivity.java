package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.ui.BaseActivity;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.PushBinder;
import com.melretia.artsigntk.utils.SignUtils;

/**
 * Login of a user whose candidate info is already bound: keeps the phone, token and user info of
 * the "bundle" extra the way binding keeps them, binds the push account to the user, then opens
 * the main screen in a new task.
 */
public class HbKnowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        MineInfoEntry userInfo = (MineInfoEntry) bundle.getSerializable("data");
        SignUtils.savePhoneNum(bundle.getString("phone"));
        AppPrefs.saveToken(bundle.getString("token"));
        AppPrefs.saveString("Save_Sport_Id", userInfo.getZXZL() == null ? null : userInfo.getZXZL() + "");
        MineDataManager.getInstance().saveUserInfo(userInfo);
        PushBinder.getInstance().bindAccount(userInfo.getUserId() + "");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent, Animal_alpha);
        finish();
    }
}
