/*
 * View that takes an ExamTicketEntry whole, or only a list of its tickets, or an int error code
 * through showExamTicketError.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface ExamTicketView extends BaseView {
    void showExamTicketError(int errorCode);

    void showExamTicket(ExamTicketEntry examTicketEntry);

    void showExamTickets(List<ExamTicketEntry.TicketsBean> ticketsBeanList);
}
