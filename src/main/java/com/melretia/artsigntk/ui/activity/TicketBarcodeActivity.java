/*
 * Shows the user's exam tickets in a pull-to-refresh list, with a header button that opens the
 * print points; PrintTicketPresenter fills it through the ExamTicketListView callbacks. onCreate
 * binds the views, builds the adapter over a list this activity owns, attaches the presenter and
 * asks for tickets, and each refresh repeats that request. The presenter answers with
 * showTicketsAndPoints or showTicketError. Both end the refresh and reset the shared list, and
 * both may show a one-time hint when the starting intent carried the FLAG_PAY_BAR_CODE_KEY extra.
 * Tapping a row flips that ticket's checked flag.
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
import com.melretia.artsigntk.presenter.api.PrintTicketPresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketListView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.ExamTicketCodeAdapter;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EmptyListView;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.ui.view.TicketBtnHeaderView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.SignUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketBarcodeActivity extends BaseStatusActivity implements ExamTicketListView {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    /**
     * The adapter is built over this same list instance, so the callbacks clear and refill it in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    private List<ExamTicketEntry.TicketsBean> tickets;
    private ExamTicketCodeAdapter adapter;
    private PrintTicketPresenter presenter;
    /**
     * Non-null only when the starting intent had FLAG_PAY_BAR_CODE_KEY (TicketPayActivity passes
     * "paySuccess"). showEnrollHint nulls it after the first display, so the hint appears once per
     * activity instance.
     */
    private String action;
    private EnrollDialog enrollDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_barcode);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        // setupViews runs before the presenter is attached because the callbacks the presenter
        // triggers use the adapter and list that setupViews creates.
        setupViews();

        presenter = new PrintTicketPresenter();
        // The view is attached before loadPrintTickets so that the result callbacks have a target.
        presenter.attachView(this);
        action = getIntent().getStringExtra(AppPrefs.FLAG_PAY_BAR_CODE_KEY);
        showLoading();
        presenter.loadPrintTickets();
    }

    private void setupViews() {
        toolbar.setCloseListener(this);
        swipe.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        tickets=new ArrayList<>();
        adapter=new ExamTicketCodeAdapter(tickets);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Tapping a row changes only its checked flag; nothing else is triggered from here.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadPrintTickets();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as the index into tickets.
        boolean checked = tickets.get(position).isChecked();
        tickets.get(position).setChecked(!checked);
        adapter.notifyDataSetChanged();
    }


    /**
     * A new header view is built and set on every call, so after a refresh its button is bound to
     * the latest points list, not to the one from the first load.
     */
    @Override
    public void showTicketsAndPoints(List<ExamTicketEntry.TicketsBean> tickets, List<ExamTicketEntry.PrintPointsBean> points) {
        this.tickets.clear();
        // The refresh is ended here as well as on the error path, so the spinner stops whichever
        // callback arrives.
        swipe.finishRefresh(true);
        showEnrollHint();
        TicketBtnHeaderView view=new TicketBtnHeaderView(this);
        view.setTxtTitle("凭条形码到指定打印点打印");
        view.getHeaderViewBtn().setOnClickListener(v -> openPrintPoints(points,v));
        adapter.setHeaderView(view);

        // The list is cleared before anything else and refilled only at the end. With 3 old and 2
        // new tickets the adapter ends up with exactly 2.
        this.tickets.addAll(tickets);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list shows a toast and stops. Otherwise the list goes to
     * PrintAddressActivity as "data" inside a bundle passed as the "bundle" extra. The cast throws
     * ClassCastException unless the list implements Serializable.
     */
    private void openPrintPoints(List printPoints,View v){
        if (printPoints==null||printPoints.size()<=0){
            showToast("暂无打印点");
            return;
        }
        Intent intent=new Intent(this, PrintAddressActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data", (Serializable) printPoints);
        intent.putExtra("bundle",bundle);
        startActivityWithAnim(intent,Animal_right);
    }

    /**
     * The list is cleared, so the adapter shows the empty view set below in place of rows.
     */
    @Override
    public void showTicketError(int state) {
        swipe.finishRefresh(true);
        this.tickets.clear();
        showEnrollHint();
        EmptyListView emptyListView=new EmptyListView(getContext());
        // Only STATE_NO_DATA offers a button, which opens the ticket list and closes this screen. A
        // state other than these three leaves the empty view without text.
        if (state==SignUtils.STATE_NO_DATA){
            emptyListView.setTxt("暂无打印码");
            emptyListView.setBtnClick(()->{goToTicketList();});
        }else if (state==SignUtils.STATE_FETCH_FAILED){
            emptyListView.setTxt("准考证获取失败，请下拉刷新重试");
        }else if (state==SignUtils.STATE_NO_NETWORK){
            emptyListView.setTxt(getResources().getString(R.string.xk_no_net));
        }
        adapter.setEmptyView(emptyListView);
        adapter.notifyDataSetChanged();
    }

    /**
     * finish() removes this screen, so pressing back from the ticket list does not come back here.
     */
    private void goToTicketList(){
        Intent intent=new Intent(this,ExamTicketActivity.class);
        startActivityWithAnim(intent,Animal_right);
        finish();
    }

    /**
     * The dialog is created on first use and reused after that. Because action is nulled after
     * show(), later refreshes and errors skip the hint.
     */
    private void showEnrollHint(){
        //打印码
        if (action!=null){
            if (enrollDialog==null){
                enrollDialog=new EnrollDialog(TicketBarcodeActivity.this);
            }
            enrollDialog.setTxt("提示","请凭打印码到<font color='#FE5157'>指定打印点</font>打印，并<font color='#FE5157'>领取纸质准考证</font>参加考试。","我知道了",null);
            enrollDialog.show();
            action=null;
        }
    }
}
