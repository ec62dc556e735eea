/*
 * Shows the exam tickets of one type, given through the fragment arguments, in a pull-to-refresh
 * list and sends each tap to the matching screen. onCreateView builds the list, reads the type,
 * then calls requestTickets; pulling to refresh repeats that request with the same type. The
 * overrides showTickets, showErrorState and showTicket fill the shared tickets list, swap in an
 * empty view, or store ticketEntry and the adapter's display state. The click handlers then read
 * tickets by position and ticketEntry to decide which activity to open and what extras it gets.
 */
package com.melretia.artsigntk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.ui.activity.ExamTicketInfoActivity;
import com.melretia.artsigntk.ui.activity.TDZEnrollDetailActivity;
import com.melretia.artsigntk.ui.activity.TicketBarcodeActivity;
import com.melretia.artsigntk.ui.activity.TicketExplainActivity;
import com.melretia.artsigntk.ui.adapter.ExamTicketAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamTicketFragment extends BaseExamTicketFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    Unbinder unbinder;
    protected ExamTicketAdapter adapter;
    /**
     * Created once in setupList and never reassigned; the adapter is constructed over this list,
     * and every later update clears and refills it in place.
     */
    private List<ExamTicketEntry.TicketsBean> tickets;
    private String ticketType;
    public ExamTicketEntry ticketEntry;

    /**
     * The type travels in the arguments bundle under the base class key, so onCreateView reads it
     * back, including after the fragment is re-created.
     */
    public static ExamTicketFragment newInstance(String ticketType) {
        ExamTicketFragment fragment = new ExamTicketFragment();
        Bundle args = new Bundle();
        args.putString(BaseExamTicketFragment.ticketTypeKey, ticketType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exam_ticket, container, false);
        unbinder = ButterKnife.bind(this, root);
        // setupList has to come before requestTickets because showTickets and showErrorState use
        // tickets, adapter and swipe, which it creates.
        setupList();
        // With no arguments ticketType stays null, and that null is what requestTickets and every
        // intent extra receive.
        if (getArguments() != null) {
            ticketType = getArguments().getString(BaseExamTicketFragment.ticketTypeKey);
        }
        requestTickets(ticketType);
        return root;
    }

    private void setupList() {
        tickets = new ArrayList<>();
        adapter = new ExamTicketAdapter(tickets);
        // A pull repeats the request with the stored ticketType; the spinner is stopped again in
        // showTickets or showErrorState.
        swipe.setOnRefreshListener(refreshLayout -> ExamTicketFragment.this.onRefresh(refreshLayout));
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setLayoutManager(new CustomLinearManager(getContext()));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestTickets(ticketType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position points into tickets. Only a ticket whose showTicket is 1 opens the detail
        // screen; any other value shows that ticket's own message.
        if (tickets.get(position).getShowTicket() == 1) {
            Intent intent = new Intent(getContext(), ExamTicketInfoActivity.class);
            // The detail screen receives the row index plus the whole ticketEntry, serialized
            // under "data" inside a nested bundle, rather than the single ticket.
            intent.putExtra("pos", position);
            intent.putExtra("ticketType", ticketType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ticketEntry);
            intent.putExtra("bundle", bundle);
            startActivityWithAnim(intent,animalRight);
        } else {
            showErrorPopup(tickets.get(position).getMessage());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.btn_exam_info) {
            Intent intent = new Intent(getContext(), TDZEnrollDetailActivity.class);
            // Concatenation sends majorId as a String extra, so a majorId of 12 arrives as "12".
            intent.putExtra("majorId", tickets.get(position).getMajorId() + "");
            intent.putExtra("type", ticketType);
            intent.putExtra("firstName", tickets.get(position).getFirstName());
            // The batch extra "pici" is added only when SignUtils.getSportType() returns 4; for
            // any other sport type it is absent.
            if (SignUtils.getSportType() == 4) {
                intent.putExtra("pici", tickets.get(position).getExamBatch());
            }
            intent.putExtra("secondName", tickets.get(position).getSecondName());
            startActivityWithAnim(intent,animalRight);
        } else {
            // Any child view other than btn_exam_info is treated as the print action; it reads
            // ticketEntry from showTicket and needs at least one print point, otherwise an error
            // popup appears and nothing opens.
            if (ticketEntry.getPrintPoints() == null || ticketEntry.getPrintPoints().size() == 0) {
                showErrorPopup("暂无打印地点");
                return;
            }
            //未打印
            if (tickets.get(position).getPrintDealId() == null) {
                Intent intent = new Intent(getContext(), TicketExplainActivity.class);
                intent.putExtra("ticketType", ticketType);
                intent.putExtra("pos", position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", ticketEntry);
                intent.putExtra("bundle", bundle);
                startActivityWithAnim(intent,animalRight);
            } else {
                // A ticket that already has a printDealId opens the barcode screen, which gets no
                // extras from here.
                Intent intent = new Intent(getContext(), TicketBarcodeActivity.class);
                startActivityWithAnim(intent,animalRight);
            }
        }
    }

    @Override
    void showTickets(List<ExamTicketEntry.TicketsBean> data) {
        // The refresh spinner is stopped first, so a pull ends on both the success path and the
        // error path.
        swipe.finishRefresh();
        tickets.clear();
        tickets.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    void showErrorState(int state) {
        swipe.finishRefresh();
        tickets.clear();
        adapter.notifyDataSetChanged();
        // Because the list was just cleared, the adapter shows this state-specific empty view
        // instead of rows.
        View emptyView = createEmptyView(state);
        adapter.setEmptyView(emptyView);
    }

    @Override
    void showTicket(ExamTicketEntry ticket) {
        // Kept for the click handlers, which forward it to the next screen or check its print
        // points.
        this.ticketEntry = ticket;
        adapter.setDisplayState(ticket.getPrintType(), ticket.getShowPrintButton());
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // unbind nulls rvList and swipe, so the show callbacks must not run after this point.
        ticketEntry = null;
        unbinder.unbind();
    }
}
