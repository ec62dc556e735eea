/*
 * Lists print points handed over in the Intent: a Bundle extra named bundle holds a serializable
 * collection under data. That collection is copied into items and shown by PrintAddressAdapter
 * below an inflated header row. Tapping a child view in a row opens ShowPrintImgActivity with that
 * point's picture address. A swipe refresh listener is registered, but its handler does nothing.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.PrintAddressAdapter;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PrintAddressActivity extends BaseStatusActivity {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private List<ExamTicketEntry.PrintPointsBean> items;
    private PrintAddressAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_print_address);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        toolbar.setCloseListener(this);
        swipe.setOnRefreshListener(PrintAddressActivity::onRefresh);
        items = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The bundle extra and its data entry must be present; a missing bundle throws
        // NullPointerException here. The cast is unchecked, so a wrong element type only shows up
        // when an item is read.
        items.addAll((Collection<? extends ExamTicketEntry.PrintPointsBean>) bundle.getSerializable("data"));
        adapter = new PrintAddressAdapter(items);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //头布局
        View headerView = View.inflate(this, R.layout.item_examticket_barcode_header, null);
        // The header takes the first adapter row, above the items.
        adapter.setHeaderView(headerView);

        rvList.setAdapter(adapter);
        // The child-click handler receives the adapter, the clicked view and a position, and opens
        // the picture screen.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ShowPrintImgActivity.class);
        // position is used directly as an index into items, so it must match the adapter's data
        // position.
        intent.putExtra("imgUrl", items.get(position).getPrintPointPic());
        startActivityWithAnim(intent, Animal_right);

    }


    /**
     * Static and empty, so pulling to refresh reloads nothing.
     */
    private static void onRefresh(RefreshLayout refreshLayout) {


    }
}
