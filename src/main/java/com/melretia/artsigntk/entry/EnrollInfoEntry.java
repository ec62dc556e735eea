/*
 * Serializable row with an item type, title and content; Type_List, value 1, is the only type
 * constant.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;

public class EnrollInfoEntry implements Serializable {
    public static final int Type_List = 1;

    /**
     * Starts at 0, not Type_List, until setItemType is called.
     */
    private int itemType;
    private String title;
    private String content;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
