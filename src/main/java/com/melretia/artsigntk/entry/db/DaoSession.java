/*
 * Builds one DAO per entity for a single session. For each of the four entity types it clones the
 * shared DaoConfig from DaoMaster, gives the copy the requested identity scope, constructs the DAO
 * around that copy and registers the DAO under its entity class. The clones keep this session's
 * cache apart from other sessions, and clear empties all four caches at once.
 */
package com.melretia.artsigntk.entry.db;

import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.entry.dbentry.DbSchoolName;
import com.melretia.artsigntk.entry.dbentry.DbSearchRecord;
import com.melretia.artsigntk.entry.dbentry.DbUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity type of this session, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbUserInfoDaoConfig;
    private final DaoConfig dbMineMenuDaoConfig;
    private final DaoConfig dbSchoolNameDaoConfig;
    private final DaoConfig dbSearchRecordDaoConfig;

    private final DbUserInfoDao dbUserInfoDao;
    private final DbMineMenuDao dbMineMenuDao;
    private final DbSchoolNameDao dbSchoolNameDao;
    private final DbSearchRecordDao dbSearchRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning is needed because initIdentityScope changes the config it is called on; without
        // the copy, sessions would share one config and its identity scope.
        dbUserInfoDaoConfig = daoConfigMap.get(DbUserInfoDao.class).clone();
        dbUserInfoDaoConfig.initIdentityScope(type);

        dbMineMenuDaoConfig = daoConfigMap.get(DbMineMenuDao.class).clone();
        dbMineMenuDaoConfig.initIdentityScope(type);

        dbSchoolNameDaoConfig = daoConfigMap.get(DbSchoolNameDao.class).clone();
        dbSchoolNameDaoConfig.initIdentityScope(type);

        dbSearchRecordDaoConfig = daoConfigMap.get(DbSearchRecordDao.class).clone();
        dbSearchRecordDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, since the DAO takes that
        // config object when it is constructed.
        dbUserInfoDao = new DbUserInfoDao(dbUserInfoDaoConfig, this);
        dbMineMenuDao = new DbMineMenuDao(dbMineMenuDaoConfig, this);
        dbSchoolNameDao = new DbSchoolNameDao(dbSchoolNameDaoConfig, this);
        dbSearchRecordDao = new DbSearchRecordDao(dbSearchRecordDaoConfig, this);

        // Mapping each entity class to its DAO lets the inherited session methods, such as insert
        // or load, pick the right DAO from an entity's class.
        registerDao(DbUserInfo.class, dbUserInfoDao);
        registerDao(DbMineMenu.class, dbMineMenuDao);
        registerDao(DbSchoolName.class, dbSchoolNameDao);
        registerDao(DbSearchRecord.class, dbSearchRecordDao);
    }

    public void clear() {
        // Clearing drops only the cached objects. Rows in the database stay, and later loads build
        // fresh objects from them.
        dbUserInfoDaoConfig.clearIdentityScope();
        dbMineMenuDaoConfig.clearIdentityScope();
        dbSchoolNameDaoConfig.clearIdentityScope();
        dbSearchRecordDaoConfig.clearIdentityScope();
    }

    public DbUserInfoDao getDbUserInfoDao() {
        return dbUserInfoDao;
    }

    public DbMineMenuDao getDbMineMenuDao() {
        return dbMineMenuDao;
    }

    public DbSchoolNameDao getDbSchoolNameDao() {
        return dbSchoolNameDao;
    }

    public DbSearchRecordDao getDbSearchRecordDao() {
        return dbSearchRecordDao;
    }

}
