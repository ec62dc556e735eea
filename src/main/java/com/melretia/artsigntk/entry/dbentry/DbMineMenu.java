/*
 * Plain entity for one menu row, which DbMineMenuDao reads and writes column by column.
 */
package com.melretia.artsigntk.entry.dbentry;

/**
 * 我的页面菜单本地数据库实体
 */
public class DbMineMenu {
    /**
     * Boxed so that it can be null before insert; DbMineMenuDao then leaves the key unbound and
     * stores the assigned row id here.
     */
    private Long id;
    private int menuId;
    private String menuName;
    private int orderNo;
    private int parentId;

    public DbMineMenu(Long id, int menuId, String menuName, int orderNo, int parentId) {
        this.id = id;
        this.menuId = menuId;
        this.menuName = menuName;
        this.orderNo = orderNo;
        this.parentId = parentId;
    }

    /**
     * The empty constructor leaves id and menuName null and the three int fields at 0.
     */
    public DbMineMenu() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
