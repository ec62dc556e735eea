/*
 * Holds a status code and a list of OrderInfoListBean summaries, each with an order number,
 * subject, item count, amount and status; the classes only store and return these values.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class DealEntry {
    private int code;
    /**
     * Null until set, which differs from an empty list; code that loops over it must check for
     * null first.
     */
    private List<OrderInfoListBean> orderInfoList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * Its int fields itemCount, amount and orderStatus start at 0, and its strings at null, when
     * not set.
     */
    public static class OrderInfoListBean {
        private String orderNum;
        private String subject;
        private int itemCount;
        private int amount;
        private int orderStatus;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
