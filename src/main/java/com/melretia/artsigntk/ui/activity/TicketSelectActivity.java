/*
 * Shows the tickets an exam entry offers, lets the user tick any of them, and passes the ticked
 * ones on to TicketPayActivity. onCreate reads the ExamTicketEntry and the ticket type from the
 * intent, and the list is filled from ExamTicketHelper's available tickets. Each tap flips one
 * ticket's checked flag and enables the bottom button only while at least one ticket stays
 * checked. When the bottom button is pressed, buildSelection turns the checked tickets into an id
 * string and an HTML name list, which travel in a bundle along with the full entry.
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
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.ExamTicketPrintAdapter;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.ExamTicketHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketSelectActivity extends BaseStatusActivity implements CustomBottomButton.BottomBtnClickListener {
    @BindView(R.id.btn_next)
    CustomBottomButton btnNext;
    /**
     * Each item carries its own checked flag, and the adapter draws from this same list, so
     * flipping a flag and notifying the adapter is enough to redraw.
     */
    private List<ExamTicketEntry.TicketsBean> ticketList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    private ExamTicketPrintAdapter printAdapter;
    private ExamTicketEntry examTicket;
    private String ticketType;
    /**
     * Reused across presses: buildSelection clears and refills it each time.
     */
    private List<ExamTicketEntry.TicketsBean> selectedTickets = new ArrayList<>();
    private String enrollIds;
    private String ticketName;
    /**
     * Points to the live screen while it exists; onDestroy resets it to null.
     */
    public static TicketSelectActivity instance;

    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_select);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        instance = this;
        // Throws if the launching intent has no "bundle" extra; its "data" entry must hold an
        // ExamTicketEntry.
        this.examTicket = (ExamTicketEntry) getIntent().getBundleExtra("bundle").getSerializable("data");
        this.ticketType = getIntent().getStringExtra("ticketType");
        initViews();
    }

    private void initViews() {
        this.toolbar.setCloseListener(this);
        this.btnNext.setBtnClickListener(this);
        this.ticketList = new ArrayList<>();
        // The helper's result is copied into a list this screen owns, so toggling touches only
        // this list.
        this.ticketList.addAll(ExamTicketHelper.INSTANCE.getAvailableTickets(this.examTicket));
        this.printAdapter = new ExamTicketPrintAdapter(this.ticketList);
        this.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvList.setAdapter(this.printAdapter);
        this.printAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClicked(baseQuickAdapter, view, position));
    }

    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        toggleTicket(position);
    }

    @Override
    public void onBottomBtnClick() {
        // With no print point, a toast says there is no print location and the pay screen does not
        // open.
        if (this.examTicket.getPrintPoints() == null || this.examTicket.getPrintPoints().size() == 0) {
            showToast("暂无打印地点");
            return;
        }
        buildSelection();
        Intent intent = new Intent(getContext(), TicketPayActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because selectedTickets is an ArrayList, which is Serializable.
        bundle.putSerializable("data", (Serializable) this.selectedTickets);
        bundle.putString("enrollIds", this.enrollIds);
        bundle.putString("ticketName", this.ticketName);
        bundle.putSerializable("allData", this.examTicket);
        bundle.putString("ticketType", this.ticketType);
        intent.putExtra("bundle", bundle);
        startActivityWithAnim(intent, Animal_bottom);
    }

    private void toggleTicket(int position) {
        // position comes straight from the adapter click; the whole list is redrawn rather than
        // one row.
        boolean isChecked = this.ticketList.get(position).isChecked();
        this.ticketList.get(position).setChecked(!isChecked);
        this.printAdapter.notifyDataSetChanged();
        // Recomputed over the full list, so unticking the last checked ticket disables the button
        // again.
        this.btnNext.setBtnEnable(hasCheckedTicket());
    }

    /**
     * Example: with ticket A (both names "X") and ticket B ("Y", "Z") checked, ids becomes
     * "idA,idB," with a trailing comma, and names becomes "1. X<br/>2. Y  Z<br/>" followed by the
     * price line.
     */
    private void buildSelection() {
        this.selectedTickets.clear();
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        int number = 1;
        for (int index = 0; index < this.ticketList.size(); index++) {
            ExamTicketEntry.TicketsBean ticketsBean = this.ticketList.get(index);
            if (ticketsBean.isChecked()) {
                ids.append(ticketsBean.getEnrollId() + ",");
                // When the first and second names are equal, the name is shown once; getFirstName
                // must not be null here.
                if (ticketsBean.getFirstName().equals(ticketsBean.getSecondName())) {
                    names.append(number + ". " + ticketsBean.getFirstName() + "<br/>");
                } else {
                    names.append(number + ". " + ticketsBean.getFirstName() + "  " + ticketsBean.getSecondName() + "<br/>");
                }
                // number counts only checked tickets, so numbering stays 1, 2, 3 even when
                // unchecked tickets sit between them.
                number++;
                this.selectedTickets.add(ticketsBean);
            }
        }
        // getPrintPrice is divided by 100 as a float, so 1500 shows as ¥15.0 per ticket.
        names.append("<br/>准考证打印价格：¥" + (this.examTicket.getPrintPrice() / 100.0f) + "/张");
        this.enrollIds = ids.toString();
        this.ticketName = names.toString();
    }

    /**
     * Returns at the first checked ticket; an empty list gives false.
     */
    private boolean hasCheckedTicket() {
        for (ExamTicketEntry.TicketsBean ticketsBean : this.ticketList) {
            if (ticketsBean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
