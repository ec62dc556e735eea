/*
 * Plain mutable holder of five strings and three int codes, exposed through getters and setters
 * with no validation, so every field reads null or 0 until set.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the class
 * shape, and adding or removing a field makes earlier serialized copies fail to deserialize.
 */
public class BindStuListEntry implements Serializable {
    private String hintContent;
    private String value;
    private String itemTitle;
    private int inputType;
    private int listType;
    private String intentExtra;
    private int listPos;

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Declared below its accessors, but Java fields are in scope throughout the class, so this
     * position changes nothing.
     */
    private String requestParams;

    public String getIntentExtra() {
        return intentExtra;
    }

    public void setIntentExtra(String intentExtra) {
        this.intentExtra = intentExtra;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getListPos() {
        return listPos;
    }

    public void setListPos(int listPos) {
        this.listPos = listPos;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getHintContent() {
        return hintContent;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
