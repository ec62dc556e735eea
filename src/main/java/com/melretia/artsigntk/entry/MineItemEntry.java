/*
 * Holds a status code, a message and a list of MenusBean entries; each menu carries an int id, a
 * name string, an int order number and an int parent id.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class MineItemEntry {
    private int code;
    private String msg;
    private List<MenusBean> menus;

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

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    /**
     * Nothing here sorts by orderNo or links parentId to a menuId; the list keeps the order it was
     * set with, and 0 is both the default and a possibly real parentId.
     */
    public static class MenusBean {
        private int menuId;
        private String menuName;
        private int orderNo;
        private int parentId;

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
