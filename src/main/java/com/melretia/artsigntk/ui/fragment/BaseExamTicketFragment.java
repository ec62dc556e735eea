/*
 * Base for fragments that show exam tickets through a TicketListPresenter. onCreate builds the
 * presenter, attaches this fragment as its ExamTicketView and shows loading. Subclasses call
 * requestTickets with a ticket type, and the presenter's view callbacks are forwarded to the
 * abstract showTickets, showErrorState and showTicket. createEmptyView turns a SignUtils state
 * code into an EmptyListView with a matching message for subclasses to display.
 */
package com.melretia.artsigntk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.presenter.api.TicketListPresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketView;
import com.melretia.artsigntk.ui.BaseFragment;
import com.melretia.artsigntk.ui.view.EmptyListView;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.List;

public abstract class BaseExamTicketFragment extends BaseFragment implements ExamTicketView {
    protected TicketListPresenter presenter;

    /**
     * Argument key for the ticket type, held once for all subclasses.
     */
    protected static String ticketTypeKey = "ticketType";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TicketListPresenter();
        presenter.attachView(this);
        // Loading is shown at creation, before any ticket request has been sent.
        showLoading();
    }

    protected void requestTickets(String ticket_type) {
        // Results come back asynchronously through the ExamTicketView callbacks below, not as a
        // return value.
        presenter.loadTicketList(ticket_type);
    }


    @Override
    public void showExamTickets(List<ExamTicketEntry.TicketsBean> tickets) {
        showTickets(tickets);
    }

    @Override
    public void showExamTicketError(int code) {
        showErrorState(code);
    }

    @Override
    public void showExamTicket(ExamTicketEntry ticket) {
        showTicket(ticket);
    }

    protected View createEmptyView(int code) {
        EmptyListView emptyListView = new EmptyListView(getContext());
        // Codes other than these three give an EmptyListView with no text set.
        if (code == SignUtils.STATE_NO_DATA) {
            emptyListView.setTxt("暂无准考证");
        } else if (code == SignUtils.STATE_FETCH_FAILED) {
            emptyListView.setTxt("准考证获取失败，请下拉刷新重试");
        } else if (code == SignUtils.STATE_NO_NETWORK) {
            emptyListView.setTxt(getResources().getString(R.string.xk_no_net));
        }
        return emptyListView;
    }

    abstract void showTickets(List<ExamTicketEntry.TicketsBean> tickets);

    abstract void showErrorState(int code);

    abstract void showTicket(ExamTicketEntry ticket);


    @Override
    protected void showErrorPopup(String msg) {
        // Styles the base popup as an error: error background, white title and content, and a
        // white close icon.
        showPopup(msg).setBgColor(R.color.color_activity_error)
                .setTitleColor(R.color.white).setContentColor(R.color.white)
                .setImgRes(R.drawable.close_white).show();
    }


}
