package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.TextView;

import com.melretia.artsigntk.ui.activity.DealDetailActivity;
import com.melretia.artsigntk.ui.activity.OtherServiceInfoActivity;
import com.melretia.artsigntk.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

public class OrderTest extends AppTest {
    /** The seed's unpaid order of two service products (¥70). */
    private static final String ORDER = "202612010001";

    private String text(String id) {
        return ((TextView) phone.find(id, 0)).getText().toString();
    }

    /** Mine's menu row n (0 准考证, 1 打印码, 2 我的订单, 3 成绩单, 4 其他服务). */
    private void openMine(int n) throws Exception {
        phone.act("tap bbl 2");
        phone.act("tap rv_list " + n);
    }

    /**
     * J18: the order list and its tabs, the detail's countdown, cancel past the daily limit (the
     * account locks and an unlock order opens), paying it (method and agreement checks, no WeChat,
     * Alipay leaves it unpaid), delete.
     */
    @Test
    public void orders() throws Exception {
        Store.User user = server.store().users.get(0);
        user.cancelDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        user.cancelCount = 2;
        logIn();
        openMine(2);
        assertTrue(phone.screen().contains("tv_money AppCompatTextView \"¥ 70.0\""));
        phone.act("tap ll_container 2");
        assertTrue(phone.screen().contains("暂无订单"));
        phone.act("tap ll_container 1");
        phone.act("tap rv_list 0");
        String left = text("tv_timeOut");
        assertTrue(left.matches("剩 29分\\d+秒 自动取消订单"));
        phone.act("wait 2");
        assertNotEquals(left, text("tv_timeOut"));

        phone.act("tap btn_order_cancel");
        assertTrue(phone.screen().contains("一天内取消3次订单（还剩1次），账户将被锁定无法约考"));
        phone.act("tap tv_next");
        assertEquals(3, server.store().order(ORDER).orderStatus);
        assertTrue(server.store().locked(user));
        Store.Order unlock = server.store().orders.get(server.store().orders.size() - 1);
        assertEquals(3, unlock.items.get(0).itemType);
        assertTrue(phone.screen().contains("tv_schoolName AppCompatTextView \"解锁账户\""));

        phone.act("tap rv_list 0");
        phone.act("tap btn_pay");
        assertEquals("解锁账户", text("tv_title"));
        assertTrue(text("tv_content").startsWith("解锁账户约考服务，支付剩余时间 29分"));
        assertFalse(phone.find("btn", 0).isEnabled());
        phone.act("tap pay_wx");
        assertFalse(phone.find("btn", 0).isEnabled());
        phone.act("tap rl_agreement");
        phone.act("tap btn");
        assertEquals("您还未安装微信客户端", toast());
        phone.act("tap pay_ali");
        phone.act("tap btn");
        assertTrue(phone.top() instanceof DealDetailActivity);
        assertEquals("待支付...", text("tv_payState"));
        assertEquals(0, unlock.orderStatus);

        phone.act("back");
        openMine(2);
        phone.act("tap ll_container 3");
        phone.act("tap rv_list 0");
        assertEquals("已取消", text("tv_payState"));
        phone.act("tap btn_order_delete");
        phone.act("tap tv_next");
        assertTrue(server.store().order(ORDER).deleted);
        assertFalse(phone.screen().contains("tv_enrollState"));
    }

    /** After a failed fetch, one that succeeds on a tab with no orders says so instead of the failure. */
    @Test
    public void ordersFetchedAfterAFailure() throws Exception {
        logIn();
        String baseUrl = AppPrefs.getString("BaseUrl");
        phone.act("tap bbl 2");
        AppPrefs.saveString("BaseUrl", "http://127.0.0.1:1/");
        phone.act("tap rv_list 2");
        assertTrue(phone.screen().contains("订单获取失败，请下拉刷新重试"));
        AppPrefs.saveString("BaseUrl", baseUrl);
        phone.act("tap ll_container 2");
        assertTrue(phone.screen().contains("tv_title AppCompatTextView \"暂无订单\""));
    }

    /** J18: the pay page's time runs out while the user reads a message: its dialog shows on return. */
    @Test
    public void payTimeoutWhileAway() throws Exception {
        logIn();
        openMine(2);
        server.store().order(ORDER).createdAt = System.currentTimeMillis() - 30 * 60000L + 8000;
        phone.act("tap rv_list 0");
        phone.act("tap btn_pay");
        phone.act("push 3 考点交通提示");
        phone.act("wait 10");
        phone.act("back");
        assertTrue(shows("dialog DealTimeOutDialog"));
    }

    /** J19: 其他服务 lists the services of paid orders; a service's page with its licence code to copy. */
    @Test
    public void otherServices() throws Exception {
        Store.Order order = server.store().order(ORDER);
        order.orderStatus = 1;
        logIn();
        openMine(4);
        assertTrue(phone.screen().contains("约考流程指导服务"));
        phone.act("tap rv_list 0");
        assertTrue(phone.top() instanceof OtherServiceInfoActivity);
        assertEquals("考前模拟测评", text("tv_toolbar_title"));
        String license = order.items.get(0).license;
        assertEquals("授权码：" + license, text("tv_license"));
        phone.act("tap btn_copy");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(license, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        phone.act("back");
        phone.act("tap rv_list 1");
        assertFalse(phone.screen().contains("授权码"));

        // The same page from the paid order's item, on its 使用说明 tab.
        phone.act("back");
        phone.act("back");
        openMine(2);
        phone.act("tap rv_list 0");
        phone.act("tap tv_deal_handle");
        assertTrue(phone.top() instanceof OtherServiceInfoActivity);
        assertEquals("授权码：" + license, text("tv_license"));
    }
}
