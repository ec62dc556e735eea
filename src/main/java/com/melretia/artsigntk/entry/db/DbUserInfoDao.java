/*
 * Maps DbUserInfo objects to rows of the DB_USER_INFO SQLite table for the greenDAO framework,
 * which drives the callbacks below. Both bindValues overloads copy entity fields into a prepared
 * statement by 1-based parameter index, and the readEntity overloads copy them back from a cursor
 * by 0-based column offset. The Properties ordinals, the column order in createTable, the bind
 * indices and the cursor offsets all follow one column order. When an entity with a null id is
 * inserted, updateKeyAfterInsert writes the generated row ID back into it.
 */
package com.melretia.artsigntk.entry.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melretia.artsigntk.entry.dbentry.DbUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DB_USER_INFO 表的 DAO，提供增删改查能力
 */
/** 
 * DAO for table "DB_USER_INFO".
*/
public class DbUserInfoDao extends AbstractDao<DbUserInfo, Long> {

    /**
     * The same name is written out literally in the SQL of createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "DB_USER_INFO";

    /**
     * Properties of entity DbUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the cursor offset and one less than the bind index, e.g. KSKL has ordinal 4,
         * bind index 5 and cursor offset+4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property KSH = new Property(3, String.class, "KSH", false, "KSH");
        /**
         * Properties typed int.class sit on INTEGER NOT NULL columns and map to primitive fields,
         * so they never hold null.
         */
        public final static Property KSKL = new Property(4, int.class, "KSKL", false, "KSKL");
        public final static Property KSLX = new Property(5, int.class, "KSLX", false, "KSLX");
        public final static Property SFZH = new Property(6, String.class, "SFZH", false, "SFZH");
        public final static Property TX = new Property(7, String.class, "TX", false, "TX");
        public final static Property XBDM = new Property(8, int.class, "XBDM", false, "XBDM");
        public final static Property XM = new Property(9, String.class, "XM", false, "XM");
        public final static Property YSTKKM = new Property(10, String.class, "YSTKKM", false, "YSTKKM");
        public final static Property Emergent_type = new Property(11, int.class, "emergent_type", false, "EMERGENT_TYPE");
        public final static Property EmergentPhone = new Property(12, String.class, "emergentPhone", false, "EMERGENT_PHONE");
    }


    public DbUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to AbstractDao together with the table configuration.
     */
    public DbUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * 使用表的原始 SQL 创建表语句（无外键、索引等附加定义）
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing; with false, execSQL
        // fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions every bind and read method uses; adding or moving
        // a column means changing Properties, both bindValues and both readEntity to match.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"PHONE\" TEXT," + // 2: phone
                "\"KSH\" TEXT," + // 3: KSH
                "\"KSKL\" INTEGER NOT NULL ," + // 4: KSKL
                "\"KSLX\" INTEGER NOT NULL ," + // 5: KSLX
                "\"SFZH\" TEXT," + // 6: SFZH
                "\"TX\" TEXT," + // 7: TX
                "\"XBDM\" INTEGER NOT NULL ," + // 8: XBDM
                "\"XM\" TEXT," + // 9: XM
                "\"YSTKKM\" TEXT," + // 10: YSTKKM
                "\"EMERGENT_TYPE\" INTEGER NOT NULL ," + // 11: emergent_type
                "\"EMERGENT_PHONE\" TEXT);"); // 12: emergentPhone
    }

    /**
     * 删除表，ifExists 为 true 时附加 IF EXISTS
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbUserInfo entity) {
        // Prepared statements keep their bindings between executions, so without this a null field
        // would reuse the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so inserted as NULL, which lets the AUTOINCREMENT primary
        // key choose the row ID.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String KSH = entity.getKSH();
        if (KSH != null) {
            stmt.bindString(4, KSH);
        }
        // Primitive int fields are bound with no null check, matching their NOT NULL columns; an
        // entity left at defaults stores 0.
        stmt.bindLong(5, entity.getKSKL());
        stmt.bindLong(6, entity.getKSLX());
 
        String SFZH = entity.getSFZH();
        if (SFZH != null) {
            stmt.bindString(7, SFZH);
        }
 
        String TX = entity.getTX();
        if (TX != null) {
            stmt.bindString(8, TX);
        }
        stmt.bindLong(9, entity.getXBDM());
 
        String XM = entity.getXM();
        if (XM != null) {
            stmt.bindString(10, XM);
        }
 
        String YSTKKM = entity.getYSTKKM();
        if (YSTKKM != null) {
            stmt.bindString(11, YSTKKM);
        }
        stmt.bindLong(12, entity.getEmergent_type());
 
        String emergentPhone = entity.getEmergentPhone();
        if (emergentPhone != null) {
            stmt.bindString(13, emergentPhone);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload for a raw Android statement; the two
     * must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbUserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String KSH = entity.getKSH();
        if (KSH != null) {
            stmt.bindString(4, KSH);
        }
        stmt.bindLong(5, entity.getKSKL());
        stmt.bindLong(6, entity.getKSLX());
 
        String SFZH = entity.getSFZH();
        if (SFZH != null) {
            stmt.bindString(7, SFZH);
        }
 
        String TX = entity.getTX();
        if (TX != null) {
            stmt.bindString(8, TX);
        }
        stmt.bindLong(9, entity.getXBDM());
 
        String XM = entity.getXM();
        if (XM != null) {
            stmt.bindString(10, XM);
        }
 
        String YSTKKM = entity.getYSTKKM();
        if (YSTKKM != null) {
            stmt.bindString(11, YSTKKM);
        }
        stmt.bindLong(12, entity.getEmergent_type());
 
        String emergentPhone = entity.getEmergentPhone();
        if (emergentPhone != null) {
            stmt.bindString(13, emergentPhone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first entity column, so a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public DbUserInfo readEntity(Cursor cursor, int offset) {
        // The offset lets the entity columns start anywhere in the row, e.g. with offset 3 the id
        // is read from column 3 and emergentPhone from column 15.
        DbUserInfo entity = new DbUserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KSH
            cursor.getInt(offset + 4), // KSKL
            cursor.getInt(offset + 5), // KSLX
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SFZH
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TX
            cursor.getInt(offset + 8), // XBDM
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // XM
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // YSTKKM
            cursor.getInt(offset + 11), // emergent_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // emergentPhone
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DbUserInfo entity, int offset) {
        // Overwrites every field of an existing instance, so values the entity held are replaced
        // by the row's, including nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKSH(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKSKL(cursor.getInt(offset + 4));
        entity.setKSLX(cursor.getInt(offset + 5));
        entity.setSFZH(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTX(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setXBDM(cursor.getInt(offset + 8));
        entity.setXM(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYSTKKM(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmergent_type(cursor.getInt(offset + 11));
        entity.setEmergentPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DbUserInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the SQLite row ID is the key value itself and is
        // stored straight into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DbUserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbUserInfo entity) {
        // An entity counts as stored once its id is set, by the caller or by updateKeyAfterInsert
        // after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the DAO to run UPDATE statements for this entity type.
        return true;
    }
    
}
