/*
 * View that receives an ExamTicketUrlEntry, or an int error code through showTicketError.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.ExamTicketUrlEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface ExamTicketUrlView extends BaseView {
    void showExamTicketUrl(ExamTicketUrlEntry examTicketUrlEntry);

    void showTicketError(int errorCode);
}
