/*
 * Shows the user's own profile through BaseUserInfoActivity. initData reads a MineInfoEntry from
 * the "data" extra and adds its built entries to bindInfoList, and getAvatarUrl returns its TX
 * value.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.ui.BaseUserInfoActivity;

public class MineInfoActivity extends BaseUserInfoActivity {

    private MineInfoEntry mineInfo;
    @BindView(R.id.close)
    LinearLayout btnClose;

    @Override
    protected void initData() {
        mineInfo = (MineInfoEntry) getIntent().getSerializableExtra("data");
        bindInfoList.addAll(buildBindInfos(mineInfo));
    }

    @Override
    protected String getAvatarUrl() {
        // Reads mineInfo, so initData must already have set it from the "data" extra.
        return mineInfo.getTX();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void initListeners() {
        // The close button's listener is attached here, in the initListeners override.
        btnClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }
}
