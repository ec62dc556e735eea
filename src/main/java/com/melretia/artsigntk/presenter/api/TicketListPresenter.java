/*
 * Loads the exam tickets of one type with toasts turned off and reports the result to
 * ExamTicketView. A non-empty list with code 1 is given to the view twice, once as the whole entry
 * and once as the list. Every other outcome, including a failed request, becomes an error code
 * from getErrorCode.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class TicketListPresenter extends BasePresenter<ExamTicketView> {

    /**
     * 拉取准考证列表。
     */
    public void loadTicketList(String state) {
        showToastEnabled = false;
        Map<String, String> map = new HashMap<>();
        map.put("ticketType", state);
        requestPost("ticket/getTicketList", map, ExamTicketEntry.class, new ResultCallback<ExamTicketEntry>() {
            @Override
            public void onSuccess(ExamTicketEntry examTicketEntry) {
                if (examTicketEntry.getCode() == 1 && examTicketEntry.getTickets() != null && examTicketEntry.getTickets().size() > 0) {
                    getView().showExamTicket(examTicketEntry);
                    getView().showExamTickets(examTicketEntry.getTickets());
                } else {
                    // An empty list or a code other than 1 uses getErrorCode(true, true), the same
                    // code as a server error on a working network.
                    getView().showExamTicketError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showExamTicketError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

}
