/*
 * Maps DbSchoolName objects to the DB_SCHOOL_NAME table, which has only an autoincrement _id and a
 * nullable SCHOOL_NAME text column. Writes go through bindValues into statement slots 1 and 2,
 * reads come back through readKey and readEntity at cursor columns offset and offset + 1, and
 * updateKeyAfterInsert stores the row id that SQLite assigns on insert.
 */
package com.melretia.artsigntk.entry.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melretia.artsigntk.entry.dbentry.DbSchoolName;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_SCHOOL_NAME".
*/
public class DbSchoolNameDao extends AbstractDao<DbSchoolName, Long> {

    public static final String TABLENAME = "DB_SCHOOL_NAME";

    /**
     * Properties of entity DbSchoolName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties this property to cursor column offset + 1 and to statement slot 2, and
         * both bindValues and both readEntity methods depend on that order.
         */
        public final static Property SchoolName = new Property(1, String.class, "schoolName", false, "SCHOOL_NAME");
    }


    public DbSchoolNameDao(DaoConfig config) {
        super(config);
    }
    
    public DbSchoolNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SCHOOL_NAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCHOOL_NAME\" TEXT);"); // 1: schoolName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SCHOOL_NAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbSchoolName entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's value into a
        // slot that is skipped below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String schoolName = entity.getSchoolName();
        // A null schoolName is left unbound and stored as NULL; reading it back through isNull
        // returns null, not an empty string.
        if (schoolName != null) {
            stmt.bindString(2, schoolName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbSchoolName entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(2, schoolName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbSchoolName readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row: at offset 3, the
        // id comes from column 3 and the name from column 4.
        DbSchoolName entity = new DbSchoolName(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // schoolName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbSchoolName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbSchoolName entity, long rowId) {
        // Example: inserting a DbSchoolName with a null id into an empty table yields row id 1,
        // which becomes the entity's id and is also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbSchoolName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbSchoolName entity) {
        // A null entity throws NullPointerException here, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
