/*
 * View that receives the tickets and print points of an ExamTicketEntry as two lists, or an int
 * error code.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface ExamTicketListView extends BaseView {
    void showTicketError(int errorCode);
    void showTicketsAndPoints(List<ExamTicketEntry.TicketsBean> tickets, List<ExamTicketEntry.PrintPointsBean> printPoints);
}
