/*
 * Lets the user pick one extra exam subject from a list and hands it back to the calling screen.
 * initList reads three extras: "type" selects the three-entry or four-entry option array, "data"
 * is removed from the list, and "code" becomes the result code. Tapping a row records the subject,
 * marks it in the adapter and enables the bottom button. Pressing that button returns the subject
 * in the "data" extra and closes the screen.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiaShiActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    private String selectedItem;
    private DanceClassAdapter adapter;
    private List<String> items;
    private HeaderView headerView;
    private String[] optionsUpgrade = {"声乐", "器乐", "舞蹈"};
    private String[] optionsAll = {"声乐", "器乐", "舞蹈", "戏曲"};
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jia_shi);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        headerView = new HeaderView(this);
        headerView.setText("加试科目", "请选择加试科目");
        initList();
    }


    private void initList() {

        items = new ArrayList<>();

        String data = getIntent().getStringExtra("data");
        String type = getIntent().getStringExtra("type");
        // Without a "code" extra the result code is -1, which is the value of Activity.RESULT_OK.
        resultCode = getIntent().getIntExtra("code", -1);
        // A missing or unmatched type leaves the list empty, so only the header shows. The later
        // remove(data) drops only the first equal entry and does nothing when data is null or
        // absent.
        if (type != null && type.equals("专升本")) {
            items.addAll(Arrays.asList(optionsUpgrade));

        } else if (type != null && type.equals("对口")) {
            items.addAll(Arrays.asList(optionsAll));
        }
        // The subject already chosen is not offered again
        items.remove(data);


        adapter = new DanceClassAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onBottomBtnClick() {
        Intent data = new Intent();
        data.putExtra("data", selectedItem);
        setResult(resultCode, data);
        onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        // items is the same list that was given to the adapter, so the position picks the tapped
        // subject from it.
        selectedItem = items.get(position);
        this.adapter.setSelectedPosition(position);
    }
}
