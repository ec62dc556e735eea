package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melretia.artsigntk.ui.activity.OtherWebView;
import com.melretia.artsigntk.ui.activity.XkEnrollSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.zip.ZipFile;

public class HomeTest extends AppTest {

    /** J10: the three tabs, the unread badge on 消息, "支付" back to the majors, back twice to leave. */
    @Test
    public void homeTabsBadgeTabSwitchAndExit() throws Exception {
        logIn();
        assertTrue(phone.screen().contains("\"美术与设计\""));
        // The seed's three messages are unread: the 消息 tab carries the dot.
        assertTrue(ReflectionHelpers.<Boolean>getField(((ViewGroup) phone.find("bbl", 0)).getChildAt(1), "notify"));
        phone.act("tap bbl 1");
        assertTrue(phone.screen().contains("\"省教育考试院\""));
        phone.act("tap bbl 2");
        assertTrue(phone.screen().contains("\"张明\""));

        // An enrolment paid: 继续约考 on its result page brings the majors' tab back.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), XkEnrollSuccessActivity.class)
                .putExtra("type", "报名").putExtra("orderNum", "202612010001"));
        phone.act("tap btn_goEnroll");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.screen().contains("\"美术与设计\""));

        phone.act("back");
        assertEquals("再按一次退出程序", toast());
        assertTrue(phone.top() instanceof MainActivity);
        phone.act("back");
        assertThrows(NoSuchElementException.class, phone::top);
    }

    /** J11: the server offers 1.0.2; after the install permission the dialog downloads the served APK and opens the installer. */
    @Test
    public void updateDownloadsTheServedApkAndStartsTheInstaller() throws Exception {
        logInOnly();
        assertTrue(phone.screen().contains("tv_content AppCompatTextView \"1. 优化约考流程\\n2. 修复已知问题\""));
        assertTrue(printed("tap btn_update").contains("act=android.settings.MANAGE_UNKNOWN_APP_SOURCES"));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(printed("tap btn_update").contains("act=android.intent.action.VIEW dat=file:///... typ=application/vnd.android.package-archive"));

        try (ZipFile apk = new ZipFile(new File(app.getExternalCacheDir(), "update/update.apk"))) {
            assertEquals("[README.txt]", Collections.list(apk.entries()).toString());
        }
        assertEquals("立即更新", ((TextView) phone.find("btn_update", 0)).getText().toString());
    }

    /** J11: with no newer version there is no update dialog but the server's home ad; a tap opens its link. */
    @Test
    public void homeAdOpensItsLink() throws Exception {
        server.store().version.versionName = "1.0.1";
        logInOnly();
        assertFalse(phone.screen().contains("发现新版本"));
        phone.act("tap img_ad");
        assertTrue(phone.top() instanceof OtherWebView);
        assertEquals(server.url() + "/app/static_pages/CJWT.html", shadowOf((WebView) phone.find("webview", 0)).getLastLoadedUrl());
    }

    /** J25: the login screen's 服务条款 opens its page under the configured Html_Url. */
    @Test
    public void agreementPageOpensUnderHtmlUrl() throws Exception {
        phone.boot();
        phone.act("wait 1");
        phone.act("tap tv_bottom");
        assertTrue(phone.top() instanceof OtherWebView);
        assertTrue(phone.screen().contains("\"服务条款\""));
        assertEquals(server.url() + "/app/static_pages/ZXXZ.html", shadowOf((WebView) phone.find("webview", 0)).getLastLoadedUrl());
    }
}
