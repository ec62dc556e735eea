/*
 * Shows the six levels under a header in a list with vertical bounce overscroll, marks the tapped
 * row selected and enables the bottom button, then returns the choice when that button is pressed.
 * The chosen index is kept in selectedPos between the two callbacks. setResult runs before
 * onBackPressed, so the result is already set when the activity finishes.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.DanceClassAdapter;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.HeaderView;

import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * A single-choice list of sight-singing levels. It returns the chosen index ("pos", the caller
 * sends pos + 1 as the level id) and name ("data") under the caller's "code" as result code.
 */
public class SingLevalActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    /**
     * The order fixes the index returned as "pos": 一级 is 0 and 六级 is 5.
     */
    private String[] levels = {"一级", "二级", "三级", "四级", "五级", "六级"};
    private List<String> levelNames;
    private DanceClassAdapter adapter;
    /**
     * Taken from the caller's "code" extra and used as the result code.
     */
    private int resultCode;
    private int selectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_leval);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        // Without a "code" extra the result code is -1, the same value as RESULT_OK.
        resultCode = getIntent().getIntExtra("code", -1);
        HeaderView headerView = new HeaderView(this);
        headerView.setText("视唱等级", "请选择视唱等级");
        // Arrays.asList wraps the array without copying, so levelNames is a fixed-size view of
        // levels.
        levelNames = Arrays.asList(levels);
        adapter = new DanceClassAdapter(levelNames);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        // Adds bounce overscroll to the list in the vertical direction.
        OverScrollDecoratorHelper.setUpOverScroll(rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        adapter.setSelectedPosition(position);
        // The position must index levelNames, since onBottomBtnClick reads the name back from it.
        selectedPos = position;
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("pos", selectedPos);
        // For example, tapping the third row returns pos 2 and data "三级".
        intent.putExtra("data", levelNames.get(selectedPos));
        setResult(resultCode, intent);
        onBackPressed();
    }
}
