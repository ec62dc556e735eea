/*
 * Holds ticket data: code, print type, print price and showPrintButton as ints, a nullable
 * screenShots Integer, and two lists, one of PrintPointsBean records and one of TicketsBean
 * records. The outer class and both nested classes implement Serializable, so the whole tree can
 * be written with Java serialization as long as the list instances are serializable too, as
 * ArrayList is. Nothing here computes or validates; every value is set and read through plain
 * accessors.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets a computed one, and
 * changing any field makes earlier serialized copies unreadable.
 */
public class ExamTicketEntry implements Serializable {
    private int printType;

    /**
     * Both lists start null, not empty, until a setter runs, so iterating them without a check
     * throws NullPointerException.
     */
    private List<PrintPointsBean> printPoints;
    private List<TicketsBean> tickets;
    private int code;
    private int printPrice;
    private int showPrintButton;
    /**
     * Integer rather than int, so an absent value stays null. getScreenShots returns it unchanged,
     * and a comparison such as getScreenShots() == 1 unboxes it and throws NullPointerException
     * when it is null.
     */
    private Integer screenShots;

    public Integer getScreenShots() {
        return screenShots;
    }

    public void setScreenShots(Integer screenShots) {
        this.screenShots = screenShots;
    }

    public int getShowPrintButton() {
        return showPrintButton;
    }

    public void setShowPrintButton(int showPrintButton) {
        this.showPrintButton = showPrintButton;
    }

    public int getPrintPrice() {
        return printPrice;
    }

    public void setPrintPrice(int printPrice) {
        this.printPrice = printPrice;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public List<PrintPointsBean> getPrintPoints() {
        return printPoints;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getPrintPoints.
     */
    public void setPrintPoints(List<PrintPointsBean> printPoints) {
        this.printPoints = printPoints;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    /**
     * Static nested record for a print point: name, nearby point name, address, phone, picture and
     * an int id, all strings except the id.
     */
    public static class PrintPointsBean implements Serializable{
        private String nearbyPointName;
        private String printPointAddress;
        /**
         * An int, so an absent id reads as 0.
         */
        private int printPointId;
        private String printPointName;
        private String printPointPhone;
        private String printPointPic;
        public String getNearbyPointName() {
            return nearbyPointName;
        }

        public void setNearbyPointName(String nearbyPointName) {
            this.nearbyPointName = nearbyPointName;
        }

        public String getPrintPointPhone() {
            return printPointPhone;
        }

        public void setPrintPointPhone(String printPointPhone) {
            this.printPointPhone = printPointPhone;
        }

        public String getPrintPointPic() {
            return printPointPic;
        }

        public void setPrintPointPic(String printPointPic) {
            this.printPointPic = printPointPic;
        }

        public String getPrintPointAddress() {
            return printPointAddress;
        }

        public void setPrintPointAddress(String printPointAddress) {
            this.printPointAddress = printPointAddress;
        }

        public int getPrintPointId() {
            return printPointId;
        }

        public void setPrintPointId(int printPointId) {
            this.printPointId = printPointId;
        }

        public String getPrintPointName() {
            return printPointName;
        }

        public void setPrintPointName(String printPointName) {
            this.printPointName = printPointName;
        }
    }

    /**
     * Static nested per-ticket record. Its Long and Integer fields may be null, while the
     * primitive ones default to 0 or false, so a missing majorId cannot be told apart from 0.
     */
    public static class TicketsBean implements Serializable {
        /**
         * Boxed, so an unset value reads as null; unboxing it into a long at a call site needs a
         * null check first.
         */
        private Long printDealId;
        private Integer printTimes;
        private String printPointAddress;
        private String printPointName;
        private String message;
        private String ticketUrl;
        private String firstName;
        private String txmCode;
        private String status;
        private String secondName;
        private String pointName;
        private String examTime;
        /**
         * Because the field name starts with is, the accessors are isChecked and setChecked, which
         * gives a bean property named checked rather than isChecked.
         */
        private boolean isChecked;
        private int majorId;
        private int enrollId;
        private int publishStatus;
        /**
         * The exam start and end exist both as these longs and as the examTime string; nothing
         * here derives one from the other.
         */
        private long examEndDate;
        private long examStartDate;
        private int showTicket;
        private String examBatch;


        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getExamBatch() {
            return examBatch;
        }

        public void setExamBatch(String examBatch) {
            this.examBatch = examBatch;
        }

        public String getPrintPointName() {
            return printPointName;
        }

        public void setPrintPointName(String printPointName) {
            this.printPointName = printPointName;
        }

        public String getPrintPointAddress() {
            return printPointAddress;
        }

        public void setPrintPointAddress(String printPointAddress) {
            this.printPointAddress = printPointAddress;
        }

        public Integer getPrintTimes() {
            return printTimes;
        }

        public void setPrintTimes(Integer printTimes) {
            this.printTimes = printTimes;
        }

        public Long getPrintDealId() {
            return printDealId;
        }

        public void setPrintDealId(Long printDealId) {
            this.printDealId = printDealId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Assigns the field without this., which works because the parameter is named checked, not
         * isChecked.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getEnrollId() {
            return enrollId;
        }

        public void setEnrollId(int enrollId) {
            this.enrollId = enrollId;
        }

        /**
         * Returns the raw long unchanged; no unit or time zone conversion happens here.
         */
        public long getExamEndDate() {
            return examEndDate;
        }

        public void setExamEndDate(long examEndDate) {
            this.examEndDate = examEndDate;
        }

        public long getExamStartDate() {
            return examStartDate;
        }

        public void setExamStartDate(long examStartDate) {
            this.examStartDate = examStartDate;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getSecondName() {
            return secondName;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public int getShowTicket() {
            return showTicket;
        }

        public void setShowTicket(int showTicket) {
            this.showTicket = showTicket;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTxmCode() {
            return txmCode;
        }

        public void setTxmCode(String txmCode) {
            this.txmCode = txmCode;
        }

        public String getTicketUrl() {
            return ticketUrl;
        }

        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }
    }
}
