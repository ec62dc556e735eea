/*
 * Plain entity that DbSearchRecordDao stores in DB_SEARCH_RECORD. Through MultiItemEntity, a list
 * adapter reads getItemType to choose each row's view type, so one list can show both records and
 * the delete row.
 */
package com.melretia.artsigntk.entry.dbentry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 检索记录本地数据库实体；itemType 1 是删除记录的行，其余是一条记录
 */
public class DbSearchRecord implements MultiItemEntity {
    private Long id;
    private String record;
    /**
     * Defaults to 0, which is the value for an ordinary record.
     */
    private int itemType;

    public DbSearchRecord(Long id, String record, int itemType) {
        this.id = id;
        this.record = record;
        this.itemType = itemType;
    }

    public DbSearchRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
