/*
 * Maps DbMineMenu objects to the DB_MINE_MENU table for greenDAO. createTable and dropTable run
 * the table DDL, the bindValues overloads copy an entity's fields into an insert or update
 * statement, and the readEntity methods rebuild an entity from a cursor row. Column order is the
 * rule they all share: Property ordinal n is cursor column offset + n and statement slot n + 1.
 * After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.melretia.artsigntk.entry.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melretia.artsigntk.entry.dbentry.DbMineMenu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_MINE_MENU".
*/
public class DbMineMenuDao extends AbstractDao<DbMineMenu, Long> {

    public static final String TABLENAME = "DB_MINE_MENU";

    /**
     * Properties of entity DbMineMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column order in createTable, the bind slot minus one and the
         * cursor offset used below; changing one without the others reads or writes the wrong
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MenuId = new Property(1, int.class, "menuId", false, "MENU_ID");
        public final static Property MenuName = new Property(2, String.class, "menuName", false, "MENU_NAME");
        public final static Property OrderNo = new Property(3, int.class, "orderNo", false, "ORDER_NO");
        public final static Property ParentId = new Property(4, int.class, "parentId", false, "PARENT_ID");
    }


    public DbMineMenuDao(DaoConfig config) {
        super(config);
    }
    
    public DbMineMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_MINE_MENU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MENU_ID\" INTEGER NOT NULL ," + // 1: menuId
                "\"MENU_NAME\" TEXT," + // 2: menuName
                "\"ORDER_NO\" INTEGER NOT NULL ," + // 3: orderNo
                "\"PARENT_ID\" INTEGER NOT NULL );"); // 4: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_MINE_MENU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMineMenu entity) {
        // Bindings are cleared first because the statement may be reused; otherwise a null id or
        // menuName would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so the insert gets NULL and SQLite assigns the next
            // AUTOINCREMENT key. Example: an entity with no id, menuId 5, menuName "Help", orderNo
            // 2 and parentId 0 binds 5, "Help", 2 and 0 to slots 2 to 5 and lets the table pick
            // the _id, say 8.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMenuId());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(3, menuName);
        }
        stmt.bindLong(4, entity.getOrderNo());
        stmt.bindLong(5, entity.getParentId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMineMenu entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMenuId());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(3, menuName);
        }
        stmt.bindLong(4, entity.getOrderNo());
        stmt.bindLong(5, entity.getParentId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbMineMenu readEntity(Cursor cursor, int offset) {
        // Only id and menuName are checked with isNull; the three int columns are NOT NULL, so
        // getInt reads them directly.
        DbMineMenu entity = new DbMineMenu(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // menuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menuName
            cursor.getInt(offset + 3), // orderNo
            cursor.getInt(offset + 4) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbMineMenu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenuId(cursor.getInt(offset + 1));
        entity.setMenuName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNo(cursor.getInt(offset + 3));
        entity.setParentId(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbMineMenu entity, long rowId) {
        // Continuing the example, a row id of 8 is stored as the entity's id and is also returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbMineMenu entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbMineMenu entity) {
        // Unlike getKey, this reads from entity without a null check, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
