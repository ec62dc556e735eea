/*
 * Holds an amount, a major id, a majorWills string and a list of OrderItemList entries, each
 * pairing a product id with an item count. All numbers are primitives, so an unset one reads 0.
 * Only the string and the list can be null.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class XkEnrollJsonEntry {


    private int amount;
    /**
     * majorId is a primitive long, unlike the Long in the other entries. Assigning a null Long
     * from them throws NullPointerException on unboxing.
     */
    private long majorId;
    private String majorWills;
    /**
     * The list is stored and returned by reference, so later edits to it change this object.
     */
    private List<OrderItemList> orderItemList;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getMajorId() {
        return majorId;
    }

    public void setMajorId(long majorId) {
        this.majorId = majorId;
    }

    public String getMajorWills() {
        return majorWills;
    }

    public void setMajorWills(String majorWills) {
        this.majorWills = majorWills;
    }

    public List<OrderItemList> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemList> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * This is a static nested class, so items can be built on their own. Both fields are ints that
     * default to 0.
     */
    public static class OrderItemList {

        private int itemCount;
        private int productId;

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
}
