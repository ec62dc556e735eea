/*
 * Holds the detail of one order as a three-level tree: the top level has a status code, a message,
 * two cancel counters and an OrderDetailBean, which in turn holds order fields and a list of
 * OrderItemsBean lines. All classes are plain field holders; getters return the stored references
 * and setters store what they get, so no value is checked or derived here. Reference fields, the
 * Integer ones included, start as null, while int and long fields start at 0.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class DealDetailEntry {
    private int code;
    private String msg;
    /**
     * Boxed Integer, unlike code, so it is null when never set; unboxing it into an int while null
     * throws NullPointerException, so test for null first.
     */
    private Integer maxCancelTimes;
    /**
     * Same null rule as maxCancelTimes; nothing here keeps it at or below that count.
     */
    private Integer remainCancelTimes;
    private OrderDetailBean orderDetail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getMaxCancelTimes() {
        return maxCancelTimes;
    }

    public void setMaxCancelTimes(Integer maxCancelTimes) {
        this.maxCancelTimes = maxCancelTimes;
    }

    public Integer getRemainCancelTimes() {
        return remainCancelTimes;
    }

    public void setRemainCancelTimes(Integer remainCancelTimes) {
        this.remainCancelTimes = remainCancelTimes;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Static nested, so it can be built on its own and then attached with setOrderDetail.
     */
    public static class OrderDetailBean {
        private String orderNum;
        private int orderStatus;
        /**
         * Plain int with no unit stated here; it is stored and returned as is, with no rounding or
         * scaling.
         */
        private int amount;
        /**
         * Kept as a long, so values past the int range, such as 3000000000, fit without overflow.
         */
        private long timeout;
        private String orderTime;
        private String completeTime;
        /**
         * Boxed like the cancel counters: null when unset, and unboxing null throws.
         */
        private Integer payPlatForm;
        /**
         * Null until set; the list is stored by reference, not copied.
         */
        private List<OrderItemsBean> orderItems;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public long getTimeout() {
            return timeout;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public Integer getPayPlatForm() {
            return payPlatForm;
        }

        public void setPayPlatForm(Integer payPlatForm) {
            this.payPlatForm = payPlatForm;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public static class OrderItemsBean {
            private long orderItemId;
            private int itemType;
            private String itemTitle;
            private String itemSummary;
            /**
             * itemPrice and itemCount are separate ints and no line total is computed here;
             * multiplying them in int arithmetic wraps past 2147483647, e.g. 100000 times 30000
             * gives 3000000000, which overflows.
             */
            private int itemPrice;
            private int itemCount;

            public long getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getItemSummary() {
                return itemSummary;
            }

            public void setItemSummary(String itemSummary) {
                this.itemSummary = itemSummary;
            }

            public int getItemPrice() {
                return itemPrice;
            }

            public void setItemPrice(int itemPrice) {
                this.itemPrice = itemPrice;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }
        }
    }
}
