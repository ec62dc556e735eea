/*
 * Wraps one Serializable OrderBean, which holds a timeout, an amount, an order number and two
 * cancel counters. The outer class has no fields of its own.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;

public class XkEnrollOrderEntry {
    public static class OrderBean implements Serializable {
        /**
         * Kept as a long, so values past 2,147,483,647 fit; this code fixes no unit for it.
         */
        private long timeout;
        /**
         * The amount is a string, so no rounding or arithmetic happens here.
         */
        private String amount;
        private String orderNum;
        /**
         * A boxed Integer, so it can hold null when unset, whereas cancelTimesLimit is a primitive
         * int that reads 0.
         */
        private Integer remainCancelTimes;
        private int cancelTimesLimit;

        public long getTimeout() {
            return timeout;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public Integer getRemainCancelTimes() {
            return remainCancelTimes;
        }

        public void setRemainCancelTimes(Integer remainCancelTimes) {
            this.remainCancelTimes = remainCancelTimes;
        }

        public int getCancelTimesLimit() {
            return cancelTimesLimit;
        }

        public void setCancelTimesLimit(int cancelTimesLimit) {
            this.cancelTimesLimit = cancelTimesLimit;
        }
    }
}
