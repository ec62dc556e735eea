package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.ui.activity.AdActivity;
import com.melretia.artsigntk.ui.activity.BindInfoActivity;
import com.melretia.artsigntk.ui.activity.BindInfoListActivity;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.LoginVerifyActivity;
import com.melretia.artsigntk.ui.activity.NoCodeActivity;
import com.melretia.artsigntk.ui.activity.OtherWebView;
import com.melretia.artsigntk.ui.activity.SetPWdActivity;
import com.melretia.artsigntk.ui.activity.SosPhoneActivity;
import com.melretia.artsigntk.ui.activity.SplashActivity;
import com.melretia.artsigntk.utils.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import backend.BackendServer;
import backend.Store;
import device.Phone;

/** The account jobs J2-J7 and J9 of notes/jobs.md, from the launcher or the screen that starts them. */
public class AccountJobsTest extends AppTest {

    /** From the launcher to the login screen, the address known. */
    private void toLogin() throws Exception {
        phone.boot();
        act("wait 1");
    }

    /** J2: a logged-in user's next launch asks for storage and location, then, denied or not, shows the splash ad and goes home. */
    @Test
    public void launchShowsSplashAdThenHome() throws Exception {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        phone = new Phone();
        phone.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SplashActivity splash = (SplashActivity) phone.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(4, asked.requestedPermissions.length);
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{-1, -1, -1, -1});
        act("wait 1");
        assertTrue(phone.top() instanceof AdActivity);
        Store.Ad splashAd = null;
        for (Store.Ad ad : server.store().ads) if (ad.adType == 1 && splashAd == null) splashAd = ad;
        assertEquals(server.url() + "/img/ad/" + splashAd.adId + ".png", phone.top().getIntent().getStringExtra("imgUrl"));
        act("wait 3");
        assertTrue(phone.top() instanceof MainActivity);
    }

    /** J3: the login screen stores the address config/tk gives; without the server it offers exit or retry. */
    @Test
    public void loginScreenFetchesServerAddress() throws Exception {
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        System.setProperty("artsigntk.configUrl", gone.url() + "/");
        toLogin();
        assertTrue(shows("连接服务器失败,请点击刷新尝试"));
        act("tap tv_cancel");
        assertThrows(NoSuchElementException.class, phone::top);

        toLogin();
        System.setProperty("artsigntk.configUrl", server.url() + "/");
        act("tap tv_next");
        assertFalse(shows("连接服务器失败"));
        assertEquals(server.url() + "/", AppPrefs.getString("BaseUrl"));
        assertEquals(server.url(), AppPrefs.getString("Html_Url"));
        assertEquals(server.store().areaId, AppPrefs.getString("Province_Area_id"));
        act("tap tv_bottom");
        assertTrue(phone.top() instanceof OtherWebView);
        assertEquals(server.url() + "/app/static_pages/ZXXZ.html", phone.top().getIntent().getStringExtra("url"));
    }

    /** J4: the phone check, wrong passwords answered by the server, then its captcha; the right code logs in and goes home. */
    @Test
    public void logInPassesCaptchaAfterRepeatedFailures() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("OkGo").addHandler(handler);
        toLogin();
        act("type et_phone 23800138000", "type et_pwd 123456", "tap btn_next");
        assertTrue(shows("请输入正确的手机号"));
        act("tap img_close", "type et_phone 13800138000", "type et_pwd 1234567", "tap btn_next");
        assertTrue(shows("手机号或密码错误"));
        act("tap img_close", "tap btn_next", "tap img_close", "tap btn_next");
        assertTrue(phone.top() instanceof LoginVerifyActivity);
        assertNotNull(((ImageView) phone.find("img_verify", 0)).getDrawable());
        act("back", "type et_pwd 123456", "tap btn_next");
        assertTrue(phone.top() instanceof LoginVerifyActivity);
        act("type et_verify " + server.store().captchas.get("13800138000"), "tap btn_check");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(server.store().userByPhone("13800138000").token, AppPrefs.getToken());
        // A release build writes no request or answer to the log.
        handler.flush();
        assertEquals("", log.toString());
    }

    /** J5: a registered phone is refused; a new one gets an SMS code, and the code and a password register it, then binding. */
    @Test
    public void registerWithSmsCode() throws Exception {
        toLogin();
        act("tap tv_register", "type et_phone 13800138000", "tap btn_next");
        assertTrue(shows("该手机号已注册，请直接登录"));
        act("tap img_close", "type et_phone 13900139000", "tap btn_next");
        String code = server.store().smsCodes.get("13900139000:0");
        assertTrue(shows("短信验证码已发送至手机：139 0013 9000"));
        act("type et_code " + (code.equals("0000") ? "1111" : "0000"));
        assertTrue(shows("验证码错误"));
        act("tap img_close", "type et_code " + code);
        assertTrue(phone.top() instanceof SetPWdActivity);
        act("type et_pwd abc12", "tap btn_next");
        assertTrue(shows("密码格式错误"));
        act("tap img_close", "type et_pwd abc123456", "tap btn_next");
        assertTrue(phone.top() instanceof BindInfoActivity);
        Store.User user = server.store().userByPhone("13900139000");
        assertEquals("abc123456", user.password);
        assertEquals(user.token, AppPrefs.getCacheToken());
    }

    /** J6: a reset code by SMS sets a new password; the old one no longer logs in, the new one does. */
    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        toLogin();
        act("tap tv_forgetpwd", "type et_phone 13800138000", "tap btn_next");
        act("type et_code " + server.store().smsCodes.get("13800138000:2"), "type et_pwd 654321", "tap btn_next");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("654321", server.store().userByPhone("13800138000").password);
        act("type et_phone 13800138000", "type et_pwd 123456", "tap btn_next");
        assertTrue(shows("手机号或密码错误"));
        act("tap img_close", "type et_pwd 654321", "tap btn_next");
        assertTrue(phone.top() instanceof MainActivity);
    }

    /** J7: without the SMS code, the help screen lists the service phone and dials it. */
    @Test
    public void noCodeHelpDialsServicePhone() throws Exception {
        toLogin();
        act("tap tv_register", "type et_phone 13900139000", "tap btn_next", "tap btn_noCode");
        assertTrue(phone.top() instanceof NoCodeActivity);
        act("tap btn_call");
        assertTrue(shows(server.store().servicePhones.get(0)));
        assertTrue(printed("tap tv_next").contains("act=android.intent.action.DIAL"));
    }

    /** J9: a user not yet bound logs in and binds: the checks, the candidate found and confirmed, the emergency contact, home. */
    @Test
    public void bindCandidateAfterLogin() throws Exception {
        Store.User user = new Store.User();
        user.userId = 2000;
        user.phone = "13700137000";
        user.password = "123456";
        server.store().users.add(user);
        toLogin();
        act("type et_phone 13700137000", "type et_pwd 123456", "tap btn_next");
        assertTrue(phone.top() instanceof BindInfoActivity);
        assertFalse(shows("ll_close"));
        act("type et_examId 2741010110000", "type et_id 410101200804041236", "tap btn_bind");
        assertTrue(shows("请输入正确的考生号"));
        act("tap img_close", "type et_examId 27410101100002", "tap btn_bind");
        assertTrue(shows("未查询到考生信息，请核对考生号和身份证号"));
        act("tap img_close", "type et_examId 27410101100004", "tap btn_bind");
        assertTrue(phone.top() instanceof BindInfoListActivity);
        assertTrue(shows("赵磊"));
        act("tap btn_Bind", "tap tv_next");
        assertTrue(phone.top() instanceof SosPhoneActivity);
        act("type et_sos_phone 13600136000", "tap btn_save");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("27410101100004", user.ksh);
        assertEquals("13600136000", user.emergentPhone);
        assertEquals(user.token, AppPrefs.getToken());
    }

    /** Listens as SportMainFragment does. */
    public static class SportList {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusEntry event) {
            posted.add(event.getMsg());
        }
    }

    /** BindInfoActivity as the booking and sport screens open it: their hint, the close button, and after the bind the sport list's event. */
    @Test
    public void bindInfoTakesItsCallersExtras() throws Exception {
        toLogin();
        act("tap tv_register", "type et_phone 13900139000", "tap btn_next");
        act("type et_code " + server.store().smsCodes.get("13900139000:0"), "type et_pwd abc123456", "tap btn_next");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), BindInfoActivity.class).putExtra("hideClose", false)
                .putExtra("data", "请先绑定考生信息").putExtra(AppPrefs.FRAGMENT_EXTRA_FLAG_KEY, "fragment"));
        assertTrue(shows("请先绑定考生信息"));
        assertTrue(shows("ll_close"));
        SportList sportList = new SportList();
        EventBus.getDefault().register(sportList);
        try {
            act("tap img_close", "type et_examId 27410101100002", "type et_id 41010120080202124X", "tap btn_bind",
                    "tap btn_Bind", "tap tv_next");
        } finally {
            EventBus.getDefault().unregister(sportList);
        }
        assertTrue(phone.top() instanceof SosPhoneActivity);
        assertEquals("[" + AppPrefs.FRAGMENT_EXTRA_FLAG_KEY + "]", sportList.posted.toString());
    }
}
