/*
 * Derives display data for the print flow from an ExamTicketEntry: a numbered list of print point
 * names, the print price, and the tickets still eligible for printing. A single eagerly created
 * INSTANCE serves all callers and keeps no state of its own.
 */
package com.melretia.artsigntk.utils;

import com.melretia.artsigntk.entry.ExamTicketEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 准考证数据处理
 */

public class ExamTicketHelper {
    public static ExamTicketHelper INSTANCE = new ExamTicketHelper();

    private ExamTicketHelper() {

    }

    /**
     * 作用：拼接打印点
     */

    public String buildPrintPointsText(ExamTicketEntry entry) {
        List<ExamTicketEntry.PrintPointsBean> printPointsBeans = entry.getPrintPoints();
        StringBuilder sb = new StringBuilder();
        if (null != printPointsBeans && printPointsBeans.size() > 0) {
            for (int i = 0; i < printPointsBeans.size(); i++) {
                // Numbering starts at 1 and every line ends in a newline; for example, points A
                // and B give "1、A\n2、B\n". A null or empty list gives "".
                sb.append(i + 1 + "、" + printPointsBeans.get(i).getPrintPointName() + "\n");
            }
        }
        return sb.toString();
    }

    /**
     * 作用：获取打印价格
     */

    public float getPrintPrice(ExamTicketEntry entry) {
        return entry.getPrintPrice();
    }

    /**
     * 作用：获取没有打印订单且非体育的准考证，并重置选中状态
     */

    public List<ExamTicketEntry.TicketsBean> getAvailableTickets(ExamTicketEntry entry) {
        List<ExamTicketEntry.TicketsBean> ticketsBeans = entry.getTickets();
        List<ExamTicketEntry.TicketsBean> availableTicketBean = new ArrayList<ExamTicketEntry.TicketsBean>();

        for (ExamTicketEntry.TicketsBean ticket : ticketsBeans) {
            // A ticket is kept only if it has no print deal yet and its first name, after
            // trimming, is not "体育".
            if (ticket.getPrintDealId() == null && !"体育".equals(ticket.getFirstName().trim())) {
                // Clears the flag on the entry's own ticket objects, so the entry's list also sees
                // the cleared selection.
                ticket.setChecked(false);
                availableTicketBean.add(ticket);
            }
        }
        return availableTicketBean;
    }
}
