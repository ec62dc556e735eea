/*
 * Checks startup under Robolectric: the application object opens art.db with its DB_ tables and
 * serves a working menu DAO, and the manifest's launch intent reaches SplashActivity, which on a
 * fresh install ends on LoginActivity.
 */
package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.SplashActivity;
import com.melretia.artsigntk.utils.MineDataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {

    /** J1: MyApp, created from the manifest, opens art.db with greenDAO's tables and hands out its DAOs. */
    @Test
    public void appOpensItsDatabase() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        List<String> tables = new ArrayList<>();
        // The database is opened read-only, and try-with-resources closes the cursor before the
        // database. In LIKE the underscore matches any single character, so 'DB_%' matches every
        // name starting with DB and at least one more character.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("art.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'DB_%' ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // The list is alphabetical because the query sorts by name.
        assertEquals("[DB_MINE_MENU, DB_SCHOOL_NAME, DB_SEARCH_RECORD, DB_USER_INFO]", tables.toString());

        DbMineMenu menu = new DbMineMenu();
        menu.setMenuId(7);
        menu.setMenuName("设置");
        menu.setParentId(0);
        app.getMineMenuDao().insert(menu);
        // The row is read back through MineDataManager rather than the DAO. This shows the manager
        // sees what MyApp's DAO wrote, and parent 0 selects exactly the one inserted row.
        List<DbMineMenu> read = MineDataManager.getInstance().queryMenusByParent(0);
        assertEquals(1, read.size());
        assertEquals("设置", read.get(0).getMenuName());
    }

    /** The launcher is SplashActivity; on a fresh install it goes on to the login screen. */
    @Test
    public void launcherReachesLoginOnFreshInstall() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        phone.boot();
        phone.act("wait 1");
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
