/*
 * Manages locally stored profile and menu data. User info is kept as Gson JSON under
 * "Save_User_Info" through AppPrefs. Menus, search records and school names are database tables
 * reached through DAOs from MyApp. Menus form a tree in which ParentId refers to a parent's
 * MenuId, and the settings and help lists first find their parent by menu name. clearAllLocalData
 * empties the three tables but leaves preferences untouched.
 */
package com.melretia.artsigntk.utils;

import com.google.gson.Gson;
import com.melretia.artsigntk.MyApp;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.entry.db.DbMineMenuDao;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;

import java.util.ArrayList;
import java.util.List;

public class MineDataManager {
    private static MineDataManager instance;

    private MineDataManager() {
    }

    public static MineDataManager getInstance() {
        if (instance==null){
            instance=new MineDataManager();
        }
        return instance;
    }

    /**
     * 存储用户个人信息
     */
    public void saveUserInfo(MineInfoEntry userInfo) {
        // Overwrites any earlier JSON under the same key.
        AppPrefs.saveString("Save_User_Info", new Gson().toJson(userInfo, MineInfoEntry.class));
    }

    /**
     * 获取用户个人信息
     */
    public MineInfoEntry getUserInfo() {
        String json=AppPrefs.getString("Save_User_Info");
        // An empty string means the info was never saved or was removed by AppPrefs.clearPrefs.
        if (json.isEmpty()){
            return null;
        }
        return new Gson().fromJson(json,MineInfoEntry.class);
    }
    /**
     * 判断用户信息是否存在
     */
    public boolean hasUserInfo(){
        return !AppPrefs.getString("Save_User_Info").isEmpty();
    }

    /**
     * 插入菜单到菜单表中
     */
    public void insertMenu(DbMineMenu menu) {
        DbMineMenuDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        // A null menu is skipped silently.
        if (menu != null) {
            mineMenuDao.insert(menu);
        }
    }

    /**
     * 根据父级ID，获取子菜单
     */
    public List<DbMineMenu> queryMenusByParent(int parentId) {
        DbMineMenuDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        // Children are sorted by OrderNo ascending.
        return mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.ParentId.eq(parentId))
                .orderAsc(DbMineMenuDao.Properties.OrderNo).build().list();
    }

    /**
     * 获取设置菜单
     */
    public List<DbMineMenu> getSettingsMenus() {
        DbMineMenuDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        // If several rows share the name, only the first is used. Children here are not ordered by
        // OrderNo, unlike queryMenusByParent. If no parent is found, the method returns an empty
        // list.
        List<DbMineMenu> menus = mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.MenuName.eq("设置")).list();
        if (menus.isEmpty()) {
            return new ArrayList<>();
        }
        DbMineMenu parentMenu = menus.get(0);
        int parentId = parentMenu.getMenuId();
        return mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.ParentId.eq(parentId)).list();
    }

    /**
     * 获取帮助与支持菜单
     */
    public List<DbMineMenu> getHelpMenus() {
        DbMineMenuDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        List<DbMineMenu> menus = mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.MenuName.eq("帮助与支持")).list();
        if (menus.isEmpty()) {
            return new ArrayList<>();
        }
        DbMineMenu parentMenu = menus.get(0);
        int parentId = parentMenu.getMenuId();
        return mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.ParentId.eq(parentId)).list();
    }

    /**
     * 删除菜单表中的数据
     */
    public void clearMenus() {
        DbMineMenuDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        // Loads every row and deletes them one at a time.
        List<DbMineMenu> dbMineMenuList = mineMenuDao.queryBuilder().build().list();
        if (dbMineMenuList != null && dbMineMenuList.size() > 0) {
            for (DbMineMenu mineMenu : dbMineMenuList)
                mineMenuDao.delete(mineMenu);
        }
    }

    /**
     * 清空搜索数据
     */
    public void clearSearchRecords() {
        MyApp.getInstance().getSearchRecordDao().deleteAll();
    }

    /**
     * 清空学校名称表
     */
    public void clearSchoolNames() {
        MyApp.getInstance().getSchoolNameDao().deleteAll();
    }

    // 清空本地数据
    public void clearAllLocalData() {
        // The three clears touch separate tables, so their order does not matter.
        clearSchoolNames();
        clearSearchRecords();
        clearMenus();
    }
}
