/*
 * Lets the user pick one of the two btnText options from a list and returns the pick to the
 * caller. The list uses DanceClassAdapter with a HeaderView on top and vertical overscroll bounce.
 * Tapping a row marks it as selected, stores its text in select and enables the bottom button. The
 * bottom button puts select into the "data" extra and sets it as the result, with the "code" extra
 * as the result code, and then goes back.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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

public class BanZouActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    /**
     * Arrays.asList wraps this array, so list holds these same two labels in the same order.
     */
    private String[] btnText = {"需要", "不需要"};
    private DanceClassAdapter adapter;
    private List<String> list;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    /**
     * Text of the tapped row; null until the first tap, which is also when the bottom button
     * becomes enabled.
     */
    private String select;
    /**
     * Passed to setResult as the result code; when the extra is missing it is -1, the same value
     * as Activity.RESULT_OK.
     */
    private int code;
    private HeaderView headerView;
    private String topText = "钢琴伴奏";
    private String topDes = "请选择钢琴伴奏";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_zou);
        setStatusBarStyle(true,Color.WHITE);
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);

        code = getIntent().getIntExtra("code", -1);

        setupList();
    }

    private void setupList() {
        headerView = new HeaderView(this);
        headerView.setText(topText, topDes);

        list = Arrays.asList(btnText);
        adapter = new DanceClassAdapter(list);
        // 设置列表
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        // 适配弹簧
        OverScrollDecoratorHelper.setUpOverScroll(rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("data", select);
        // The result is set before going back so it is in place when the activity closes.
        setResult(code, intent);
        onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        this.adapter.setSelectedPosition(position);
        select = list.get(position);
    }

}
