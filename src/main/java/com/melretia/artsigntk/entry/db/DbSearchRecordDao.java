/*
 * Maps DbSearchRecord objects to the DB_SEARCH_RECORD table, which has an autoincrement _id, a
 * nullable RECORD text column and a required ITEM_TYPE integer. The bindValues overloads write
 * entities into statement slots 1 to 3, readKey and readEntity read them back from cursor columns
 * offset to offset + 2, and updateKeyAfterInsert gives each entity its new row id after an insert.
 */
package com.melretia.artsigntk.entry.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melretia.artsigntk.entry.dbentry.DbSearchRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_SEARCH_RECORD".
*/
public class DbSearchRecordDao extends AbstractDao<DbSearchRecord, Long> {

    public static final String TABLENAME = "DB_SEARCH_RECORD";

    /**
     * Properties of entity DbSearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Record = new Property(1, String.class, "record", false, "RECORD");
        /**
         * itemType is a primitive int, so its column is NOT NULL, and an entity whose type was
         * never set is stored with 0.
         */
        public final static Property ItemType = new Property(2, int.class, "itemType", false, "ITEM_TYPE");
    }


    public DbSearchRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DbSearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RECORD carries no UNIQUE constraint, so saving the same search text twice stores two
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SEARCH_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD\" TEXT," + // 1: record
                "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 2: itemType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SEARCH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbSearchRecord entity) {
        // Clearing before binding matters because record may be skipped below; a reused statement
        // would otherwise keep the earlier entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(2, record);
        }
        // Bound every time, since an int cannot be null.
        stmt.bindLong(3, entity.getItemType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbSearchRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(2, record);
        }
        stmt.bindLong(3, entity.getItemType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbSearchRecord readEntity(Cursor cursor, int offset) {
        // Example: at offset 0, a row (4, "piano", 0) yields id 4, record "piano" and itemType 0,
        // and a NULL RECORD would give a null record.
        DbSearchRecord entity = new DbSearchRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // record
            cursor.getInt(offset + 2) // itemType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbSearchRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemType(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbSearchRecord entity, long rowId) {
        // The row id is both written to the entity and returned, so the entity can be updated or
        // deleted by key right after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbSearchRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbSearchRecord entity) {
        // Reads from entity directly, so a null entity throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
