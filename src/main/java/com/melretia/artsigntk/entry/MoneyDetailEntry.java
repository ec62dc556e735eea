package com.melretia.artsigntk.entry;

/**
 * One row of EnrollDetailScrollView: a title and its amount.
 */
public class MoneyDetailEntry {

    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
