package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.os.Environment;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melretia.artsigntk.ui.activity.DealDetailActivity;
import com.melretia.artsigntk.ui.activity.ExamTicketInfoActivity;
import com.melretia.artsigntk.ui.activity.ShowPrintImgActivity;
import com.melretia.artsigntk.ui.activity.TicketBarcodeActivity;
import com.melretia.artsigntk.ui.activity.TicketExplainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Store;

/** Native graphics: saving to the gallery decodes the saved file (MediaStore), as a device does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketTest extends AppTest {

    /** The server's booking of the seed's candidate 张明 for an exam slot; its enrolId. */
    private int book(String mode, int majorId, long examId) {
        Store.Enrollment e = new Store.Enrollment();
        e.enrollId = server.store().nextId++;
        e.ksh = "27410101100001";
        e.mode = mode;
        e.majorId = majorId;
        e.examId = examId;
        e.status = 1;
        server.store().enrollments.add(e);
        return e.enrollId;
    }

    /** J16: 准考证 lists the tickets per tab; a bar code ticket, a page saved to the gallery, a download URL to copy. */
    @Test
    public void examTickets() throws Exception {
        int tk = book("tk", 3, 1001);
        book("dk", 2, 1034);
        int zsb = book("zsb", 2, 1059);
        server.store().printConfigs.get("1").printType = 2;
        logIn();
        phone.act("tap bbl 2");
        phone.act("tap rv_list 0");
        assertTrue(phone.screen().contains("美术与设计"));
        phone.act("tap rv_list 0");
        assertEquals(String.format("%012d", tk).replaceAll(".(?!$)", "$0 "), ((TextView) phone.find("tv_barcode", 0)).getText().toString());
        assertTrue(phone.screen().contains("准考证打印点：\\n1、东校区打印点\\n2、西校区打印点"));
        phone.act("back");

        // 对口: the ticket's page, saved to the gallery through the page's saveImg; screenshots blocked.
        phone.act("tap ll_container 1");
        phone.act("tap rv_list 0");
        assertTrue(phone.top() instanceof ExamTicketInfoActivity);
        assertTrue((phone.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(shows("姓名：张明") && shows("专业：器乐"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) phone.find("mWebView", 0)).getSettings().getMixedContentMode());
        // A file where the album goes: nothing is saved, and the app says so.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "艺行家准考证");
        album.getParentFile().mkdirs();
        album.createNewFile();
        phone.act("tap btn");
        assertEquals("保存失败，请前往Pc端或更换手机尝试下载", toast());
        album.delete();
        phone.act("tap btn");
        assertEquals("下载成功，请前往手机相册查看", toast());
        assertEquals(1, album.list().length);
        phone.act("back");

        // 专升本: 自行打印 asks the server for the download URL, which 复制 copies.
        phone.act("tap ll_container 2");
        phone.act("tap rv_list 0");
        assertEquals(0, phone.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        phone.act("tap btn");
        String url = server.url() + "/ticket/" + zsb + ".html";
        assertTrue(phone.screen().contains("下载准考证，请使用电脑登录" + url));
        phone.act("tap tv_next");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Turned: the fragments the manager restores don't stay under the fresh one.
        phone.act("back");
        phone.top().recreate();
        phone.act("wait 1");
        assertEquals(1, ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    /**
     * J17: a ticket's 线上打印: choose, agree, pay by Alipay: the print order stays unpaid and a
     * second one is refused while it is open; once paid, 打印码 shows the print code and the print points.
     */
    @Test
    public void printTickets() throws Exception {
        book("tk", 3, 1001);
        int vocal = book("tk", 12, 1021);
        logIn();
        phone.act("tap bbl 2");
        phone.act("tap rv_list 0");
        phone.act("tap rv_list 0");
        phone.act("tap btn_three_print");
        assertFalse(phone.find("btn", 0).isEnabled());
        phone.act("tap rv_list 1");
        assertTrue(phone.find("btn", 0).isEnabled());
        phone.act("tap btn");
        assertTrue(phone.screen().contains("您已选择 1 张准考证：\\n1. 统考 声乐"));
        phone.act("tap pay_ali");
        assertFalse(phone.find("btn", 0).isEnabled());
        phone.act("tap rl_agreement");
        assertTrue(phone.find("btn", 0).isEnabled());
        phone.act("tap btn");
        assertTrue(phone.top() instanceof DealDetailActivity);
        assertTrue(phone.screen().contains("待支付..."));
        Store.Order order = server.store().orders.get(server.store().orders.size() - 1);
        assertEquals(0, order.orderStatus);
        assertEquals(300, order.items.get(0).itemPrice);
        assertEquals(vocal, (int) order.items.get(0).enrollId);

        // Again from the list's 去打印, through the print notice.
        phone.act("back");
        phone.act("tap rv_list 0");
        phone.act("tap btn_print 0");
        assertTrue(phone.top() instanceof TicketExplainActivity);
        phone.act("tap btn_print");
        phone.act("tap rv_list 0");
        phone.act("tap btn");
        phone.act("tap pay_wx");
        phone.act("tap rl_agreement");
        phone.act("tap btn");
        assertEquals("您还未安装微信客户端", toast());
        phone.act("tap pay_ali");
        phone.act("tap btn");
        assertTrue(phone.screen().contains("您有未支付的打印订单，请先支付或取消该订单"));
        order.orderStatus = 1;
        phone.act("tap tv_next");
        assertTrue(phone.screen().contains("已完成"));

        phone.act("back");
        phone.act("tap rv_list 1");
        assertTrue(phone.top() instanceof TicketBarcodeActivity);
        assertTrue(phone.screen().contains("tv_barcode AppCompatTextView \"" + String.format("%012d", order.items.get(0).orderItemId)));
        phone.act("tap btn_header_find");
        phone.act("tap tv_print_img 1");
        assertTrue(phone.top() instanceof ShowPrintImgActivity);
        assertTrue(((ImageView) phone.find("img_print", 0)).getDrawable() != null);
    }
}
