/*
 * Row model for a multi-type list: itemType picks between Type_list (1) and Type_footer (2), and
 * title, content and majors carry the row's data.
 */
package com.melretia.artsigntk.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class BindInfoListEntry implements MultiItemEntity {
    public static final int Type_list = 1;
    public static final int Type_footer = 2;

    /**
     * Starts at 0, which matches neither constant, so it must be set for the row to have a known
     * type.
     */
    private int itemType;
    private String title;
    private String content;
    private List<String> majors;

    /**
     * Implements MultiItemEntity; a multi-type adapter reads this to choose the row's layout.
     */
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

    public List<String> getMajors() {
        return majors;
    }

    public void setMajors(List<String> majors) {
        this.majors = majors;
    }
}
