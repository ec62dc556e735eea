/*
 * Single-choice picker that returns one entry from a fixed list. The "type" extra chooses the
 * list: "乐器" picks instruments and "舞蹈" picks danceStyles. The "title" and "content" extras fill a
 * header placed above the list. Tapping a row marks it and enables the bottom button. That button
 * returns the chosen index ("pos") and text ("data") under the caller's "code" extra, then closes
 * the screen.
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

public class DanceClassActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    private List<String> dataList;
    private DanceClassAdapter adapter;
    private String title, content, type;
    /**
     * The caller's "code" extra, used as the result code in setResult; it is -1 when the extra is
     * missing.
     */
    private int code;
    private HeaderView headerView;
    //选中按钮下标记录
    private int selectedPos;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    /**
     * Row texts shown when type is "舞蹈"; the returned "data" is the row text unchanged.
     */
    private String[] danceStyles = {"伦巴舞", "恰恰舞", "桑巴舞",
            "牛仔舞", "斗牛舞", "华尔兹", "探戈舞", "狐步舞", "快步舞"};
    /**
     * Row texts shown when type is "乐器"; each string includes its number prefix, so the returned
     * "data" does too, e.g. "10 琵琶".
     */
    private String[] instruments = {"01 二胡", "06 板胡", "07 豫剧板胡", "08 曲胡", "09 坠胡", "10 琵琶",
            "11 三弦", "13 中阮", "14 大阮", "15 柳琴", "16 扬琴", "17 筝", "18 古琴", "19 笛", "22 唢呐",
            "23 笙", "24 管子", "25 巴乌", "26 小提琴", "27 中提琴", "28 大提琴", "29 低音提琴", "30 长笛",
            "32 双簧管", "34 单簧管", "36 大管", "38 圆号", "39 小号", "40 长号", "41 大号", "42 竖琴",
            "45 钢琴", "48 板鼓", "49 排鼓", "52 小军鼓", "53 架子鼓", "54 吉它", "55 电吉它", "56 电贝司吉它",
            "57 电子琴", "58 双排电子琴", "60 马林巴", "61 萨克斯", "62 手风琴", "63 葫芦丝", "64 巴里东"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_class);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        // initData must run before setupList, because setupList reads dataList and headerView.
        initData();
        setupList();
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        code = getIntent().getIntExtra("code", -1);
        type = getIntent().getStringExtra("type");
        // Any other type leaves dataList null, and a missing "type" extra throws on equals.
        if (type.equals("乐器"))
            dataList = Arrays.asList(instruments);
        else if (type.equals("舞蹈"))
            dataList = Arrays.asList(danceStyles);
        headerView = new HeaderView(this);
        headerView.setText(title, content);
    }

    private void setupList() {
        adapter = new DanceClassAdapter(dataList);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        // The header scrolls as part of the list above the rows.
        adapter.setHeaderView(headerView);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bottom button is enabled on a row tap, and the tapped position replaces any earlier
        // choice.
        bottomBtn.setBtnEnable(true);
        this.adapter.setSelectedPosition(position);
        selectedPos = position;
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("pos", selectedPos);
        // Choosing the third dance style gives pos 2 and data "桑巴舞".
        intent.putExtra("data", dataList.get(selectedPos));
        // The result code is the caller's own code rather than RESULT_OK, so the caller can tell
        // which field this pick was for.
        setResult(code, intent);
        onBackPressed();
    }
}
