package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.melretia.artsigntk.ui.activity.AllSchoolActivity;
import com.melretia.artsigntk.ui.activity.BindInfoActivity;
import com.melretia.artsigntk.ui.activity.DealActivity;
import com.melretia.artsigntk.ui.activity.ExamTicketActivity;
import com.melretia.artsigntk.ui.activity.GradeActivity;
import com.melretia.artsigntk.ui.activity.HelperActivity;
import com.melretia.artsigntk.ui.activity.KeFuActivity;
import com.melretia.artsigntk.ui.activity.MineInfoActivity;
import com.melretia.artsigntk.ui.activity.OtherServiceActivity;
import com.melretia.artsigntk.ui.activity.SettingActivity;
import com.melretia.artsigntk.ui.activity.TicketBarcodeActivity;
import com.melretia.artsigntk.ui.activity.WxQRActivity;
import com.melretia.artsigntk.ui.activity.XkEnrollSuccessActivity;
import com.melretia.artsigntk.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

public class ProfileTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** J21: the Mine tab shows the saved user and the server's menus (kept in art.db); each menu opens its screen. */
    @Test
    public void profileShowsTheUserAndEachMenuOpensItsScreen() throws Exception {
        logIn();
        phone.act("tap bbl 2");
        String mine = phone.screen();
        assertTrue(mine, mine.contains("tv_name AppCompatTextView \"张明\"") && mine.contains("\"手机号：13800138000\""));
        assertEquals(server.store().menus.size(), ((MyApp) app).getMineMenuDao().count());

        phone.act("tap rl_header");
        assertTrue(phone.top() instanceof MineInfoActivity);
        assertTrue(phone.screen().contains("tv_content AppCompatTextView \"27410101100001\""));
        phone.act("back");

        Class<?>[] screens = {ExamTicketActivity.class, TicketBarcodeActivity.class, DealActivity.class, GradeActivity.class,
                OtherServiceActivity.class, SettingActivity.class, HelperActivity.class};
        for (int i = 0; i < screens.length; i++) {
            phone.act("tap rv_list " + i);
            assertEquals(screens[i], phone.top().getClass());
            phone.act("back");
        }
        // With the menu table cleared, settings and help open with no rows.
        ((MyApp) app).getMineMenuDao().deleteAll();
        phone.act("tap rv_list 5");
        assertTrue(phone.top() instanceof SettingActivity);
        phone.act("back");
        phone.act("tap rv_list 6");
        assertTrue(phone.top() instanceof HelperActivity);
        phone.act("back");
        // Without stored user info, orders (like tickets and print codes) ask for binding first.
        AppPrefs.saveString("Save_User_Info", "");
        phone.act("tap rv_list 2");
        assertTrue(phone.top() instanceof BindInfoActivity);
    }

    /** J22: customer service from a major's detail: copy, call, the QR (WeChat absent: the app says so; saved to the gallery); the monitors' numbers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved file, as the start's graphics do
    public void customerServiceCopiesCallsAndSavesTheQrCode() throws Exception {
        logIn();
        phone.act("tap rv_list 0");
        phone.act("tap ll_imgRight");
        phone.act("wait 1");
        assertTrue(phone.top() instanceof KeFuActivity);
        String kefu = phone.screen();
        assertTrue(kefu, kefu.contains("\"微信号：kaowu_kefu01\"") && kefu.contains("[rv_list 2] tv_num AppCompatTextView \"0371-60000000\""));

        phone.act("tap tv_copy 0");
        assertEquals("kaowu_kefu01", clipboard());
        phone.act("tap tv_fun 2");
        phone.find("tv_next", 0).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0371-60000000", dial.getDataString());

        phone.act("tap tv_fun 0");
        assertTrue(phone.top() instanceof WxQRActivity);
        phone.act("tap ll_shareWx");
        assertEquals("您还未安装微信客户端", toast());
        phone.act("tap ll_download");
        assertEquals("下载成功，请前往手机相册查看", toast());
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "客服二维码").list().length);

        // The booking success page, as XkPayActivity opens it once the order is paid (nothing pays here).
        phone.start(new Intent(app, XkEnrollSuccessActivity.class).putExtra("type", "报名").putExtra("orderNum", "202612010001"));
        assertEquals(View.VISIBLE, phone.find("img_ad", 0).getVisibility());
        phone.act("tap btn_enrollNum");
        assertTrue(phone.top() instanceof AllSchoolActivity);
        String school = phone.screen();
        assertTrue(school, school.contains("\"考试监督\"") && school.contains("\"省考试院监督：jiandu_01\""));
        ((ViewGroup) ((ViewGroup) phone.find("wxNumView", 0)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("jiandu_01", clipboard());
    }

    /** J24: launched again when logged in, the splash starts LocationService, which uploads the phone's position. */
    @Test
    public void splashStartsTheLocationUpload() throws Exception {
        logIn();
        phone.act("launch");
        assertEquals("34.7466", server.store().user(1).lat);
        assertEquals("113.6254", server.store().user(1).lgt);
    }
}
