/*
 * Lets the user pick one entry from a fixed list of six dance types and returns it to the caller
 * as an activity result. The list sits under a header view in a DanceClassAdapter. Tapping a row
 * marks it selected and enables the bottom button. The bottom button sends back the chosen
 * position and text with the result code the caller passed as "code".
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

public class WDTiCaiActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    private DanceClassAdapter adapter;

    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    private List<String> classNames;
    private HeaderView headerView;
    /**
     * Taken from the "code" extra, -1 if it is absent, and passed to setResult as the result code.
     */
    private int resultCode;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    /**
     * Holds the last tapped position; it starts at 0.
     */
    private int selectedPos;

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private String[] danceTypes = new String[]{"民族舞", "古典舞", "芭蕾舞", "现代舞", "当代舞", "其他"};
    private String title = "舞蹈体裁";
    private String hint = "请选择舞蹈体裁";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdti_cai);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        this.toolbar.setCloseListener(this);
        this.bottomBtn.setBtnClickListener(this);
        initViews();
    }

    private void initViews() {
        this.headerView = new HeaderView(this);
        this.headerView.setText(this.title, this.hint);
        this.resultCode = getIntent().getIntExtra("code", -1);
        // Arrays.asList gives a fixed-size list backed by danceTypes.
        this.classNames = Arrays.asList(this.danceTypes);
        this.adapter = new DanceClassAdapter(this.classNames);
        this.rvList.setLayoutManager(new CustomLinearManager(this));
        this.adapter.bindToRecyclerView(this.rvList);
        this.adapter.setHeaderView(this.headerView);
        this.adapter.setOnItemClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(this.rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.bottomBtn.setBtnEnable(true);
        this.adapter.setSelectedPosition(position);
        this.selectedPos = position;
    }

    @Override
    public void onBottomBtnClick() {
        // The result carries "pos" and "data" (the chosen name); onBackPressed then leaves this
        // screen so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("pos", this.selectedPos);
        intent.putExtra("data", this.classNames.get(this.selectedPos));
        setResult(this.resultCode, intent);
        onBackPressed();
    }
}
