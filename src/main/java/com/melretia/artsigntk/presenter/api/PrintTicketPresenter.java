/*
 * Loads the list of printable exam tickets with toasts turned off, then reports either the tickets
 * or an error code to the view. Three failure kinds are told apart by the arguments given to
 * getErrorCode.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.ExamTicketEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketListView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

public class PrintTicketPresenter extends BasePresenter<ExamTicketListView> {

    public void loadPrintTickets() {
        // This is set before the request and never reset in this class.
        showToastEnabled = false;
        requestPost("ticket/getPrintTicketList", null, ExamTicketEntry.class, new ResultCallback<ExamTicketEntry>() {
            @Override
            public void onSuccess(ExamTicketEntry data) {
                if (data.getCode() == 1){
                    // Code 1 with null or empty tickets uses (true, true), and a code other than 1
                    // uses (true, false). printPoints is passed on without a null check.
                    if (data.getTickets() != null && data.getTickets().size() > 0) {
                        getView().showTicketsAndPoints(data.getTickets(), data.getPrintPoints());
                    } else {
                        getView().showTicketError(getErrorCode(true,true));
                    }
                }else{
                    getView().showTicketError(getErrorCode(true,false));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showTicketError(getErrorCode(isNetOk,isServerErr));
            }
        });
    }

}
