package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.melretia.artsigntk.ui.activity.InputPwdActivity;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.SettingActivity;
import com.melretia.artsigntk.ui.activity.VindicateActivity;
import com.melretia.artsigntk.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A logged-in user's jobs on the account: J8, and J23 (the session's end, maintenance, log out). */
public class SessionTest extends AppTest {

    /** J8 and the cache and log-out rows: Setting → 修改密码 checks the old password and sets the new one; 清除缓存 empties the cache directory; 退出登录 ends the session. */
    @Test
    public void changePasswordThenLogOutFromSettings() throws Exception {
        logIn();
        act("tap bbl 2", "tap rv_list 5", "tap rv_list 0");
        assertTrue(phone.top() instanceof InputPwdActivity);
        act("type et_pwd 1234567", "tap btn_next");
        assertTrue(shows("原密码错误"));
        act("tap img_close", "type et_pwd 123456", "tap btn_next", "type et_pwd 654321", "tap btn_next");
        assertTrue(phone.top() instanceof SettingActivity);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", server.store().userByPhone("13800138000").password);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.html");
        assertTrue(cached.createNewFile());
        act("tap rv_list 1", "wait 1");
        assertFalse(cached.exists());
        assertEquals("清除成功", toast());
        act("tap rv_list 3");
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(AppPrefs.hasToken());
    }

    /** J23: a token the server no longer knows (901) or a newer login elsewhere (902) logs out to the login screen with the message. */
    @Test
    public void endedSessionLogsOut() throws Exception {
        logIn();
        server.store().sessions.clear();
        act("tap bbl 1");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(shows("登录已失效，请重新登录"));
        assertFalse(AppPrefs.hasToken());
        act("tap img_close", "tap btn_next");
        assertTrue(shows("请输入正确的手机号"));
        act("tap img_close", "type et_phone 13800138000", "type et_pwd 123456", "tap btn_next", "tap tv_cancel");
        assertTrue(phone.top() instanceof MainActivity);
        server.store().userByPhone("13800138000").token = "a newer login elsewhere";
        act("tap bbl 1");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(shows("您的账号已在其他设备登录，请重新登录"));
    }

    /** J23: in maintenance (505) the app shows VindicateActivity, which waits while it lasts and goes home once it's over. */
    @Test
    public void maintenanceWaitsThenGoesHome() throws Exception {
        logIn();
        server.store().maintenance = true;
        act("tap bbl 1");
        assertTrue(phone.top() instanceof VindicateActivity);
        act("tap btnNotify");
        assertTrue(shows("服务器正在升级,请等待..."));
        act("tap tv_next");
        server.store().maintenance = false;
        act("tap btnNotify");
        assertTrue(phone.top() instanceof MainActivity);
    }
}
