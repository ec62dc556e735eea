package com.melretia.artsigntk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.melretia.artsigntk.ui.activity.KeFuActivity;
import com.melretia.artsigntk.ui.activity.PdfActivity;
import com.melretia.artsigntk.ui.activity.SelectDateActivity;
import com.melretia.artsigntk.ui.activity.SelectTimeActivity;
import com.melretia.artsigntk.ui.activity.SportSelectDateActivity;
import com.melretia.artsigntk.ui.activity.TdzDetailActivity;
import com.melretia.artsigntk.ui.activity.YuYueActivity;
import com.melretia.artsigntk.ui.activity.YuYueFailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

public class BookingTest extends AppTest {

    /** What a form row (ExamCommonView) shows as its choice. */
    private String row(String id) {
        return ((TextView) phone.find(id, 0).findViewById(R.id.tv_hint)).getText().toString();
    }

    private boolean canSubmit() {
        return phone.find("btn", 0).isEnabled();
    }

    /** Picks the exam day (row n of the dates, after the header) and then slot m of that day. */
    private void pickTime(int day, int slot) throws Exception {
        phone.act("tap btn_examTime");
        phone.act("tap rv_list " + (day + 1));
        phone.act("tap rv_list " + slot);
        phone.act("tap btn");
    }

    /** A pull on the screen's list. */
    private void pull() throws Exception {
        ((RefreshLayout) phone.find("swipe", 0)).autoRefresh();
        phone.act("wait 2");
    }

    /** J12: each art mode lists its majors on opening and again on a pull; only open ones lead on. */
    @Test
    public void artMajorListsOfTheThreeModes() throws Exception {
        logIn();
        assertTrue(phone.screen().contains("[rv_list 1] tv_timeTitle AppCompatTextView \"未开始\""));
        phone.act("tap rv_list 1");
        assertTrue(phone.top() instanceof MainActivity);
        server.store().major("tk", 5).status = 1;
        pull();
        assertFalse(phone.screen().contains("未开始"));
        phone.act("tap ll_container 1");
        assertTrue(phone.screen().contains("[rv_list 1] tv_schoolName AppCompatTextView \"声乐\""));
        phone.act("tap ll_container 2");
        phone.act("tap rv_list 3");
        assertTrue(phone.screen().contains("tv_title AppCompatTextView \"舞蹈\""));
    }

    /** J12: a sport candidate's list; the sport major is only for candidates with a speciality. */
    @Test
    public void sportMajorList() throws Exception {
        Store.Candidate sport = server.store().candidate("27410101100003");
        server.store().user(1).ksh = sport.KSH;
        sport.specialCatagory = null;
        logIn();
        assertTrue(phone.screen().contains("mBottomFirstBar BottomBarItem \"体育约考\""));
        phone.act("tap rv_list 0");
        assertTrue(phone.screen().contains("\"仅限该类专业（或主科）考生约考\""));
        phone.act("back");
        sport.specialCatagory = "田径";
        pull();
        phone.act("tap rv_list 0");
        assertTrue(phone.top() instanceof TdzDetailActivity);
        assertEquals("田径", ((TextView) phone.find("btn_class", 0).findViewById(R.id.tv_txt_contents)).getText().toString());
    }

    /** J13: the detail of a major on its last day, its booking notice and the customer service. */
    @Test
    public void majorDetailNoticeAndCustomerService() throws Exception {
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        server.store().major("tk", 3).enrollEndDate = today;
        logIn();
        phone.act("tap rv_list 0");
        String screen = phone.screen();
        assertTrue(screen.contains("tv_title AppCompatTextView \"美术与设计\""));
        assertTrue(screen.contains("\"约考截止：" + today + "\""));
        assertTrue(screen.contains("\"即将截止\""));

        phone.act("tap btn_enrollKnow");
        assertTrue(phone.top() instanceof PdfActivity);
        assertTrue(phone.screen().contains("\"约考须知\""));
        // J25: the pdf.js viewer under Html_Url, given the notice's address.
        assertEquals(server.url() + "/pdfjs/web/viewer.html?file=" + URLEncoder.encode(server.url() + "/files/notice-tk-3.pdf", "UTF-8"),
                shadowOf((WebView) phone.find("webView", 0)).getLastLoadedUrl());
        phone.act("back");

        phone.act("tap ll_imgRight");
        phone.act("wait 1");
        assertTrue(phone.top() instanceof KeFuActivity);
        assertTrue(phone.screen().contains("kaowu_kefu01"));
    }

    /** J14: the 统考 声乐 form: each picker returns its choice, full days and slots of the other sex are refused. */
    @Test
    public void tkVocalFormAndItsPickers() throws Exception {
        logIn();
        phone.act("tap rv_list 4");
        assertFalse(canSubmit());
        phone.act("tap btn_singName");
        phone.act("tap save");
        assertEquals("信息不能为空", toast());
        phone.act("type et_singName 我的祖国");
        phone.act("tap save");
        phone.act("tap btn_yuanDiao");
        phone.act("type et_singName C大调");
        phone.act("tap save");
        phone.act("tap btn_singDiao");
        phone.act("type et_singName D大调");
        phone.act("tap save");
        phone.act("tap btn_singLevel");
        phone.act("tap rv_list 2");
        phone.act("tap btn");
        phone.act("tap btn_banZou");
        phone.act("tap rv_list 1");
        phone.act("tap btn");
        assertFalse(canSubmit());

        phone.act("tap btn_examTime");
        assertTrue(phone.screen().contains("[rv_list 3] tv_content AppCompatTextView \"已约满\""));
        phone.act("tap rv_list 3");
        assertTrue(phone.top() instanceof SelectDateActivity);
        phone.act("tap rv_list 2");
        phone.act("tap rv_list 1");
        phone.act("tap btn");
        assertTrue(phone.screen().contains("\"该时段仅限女生约考\""));
        phone.act("tap rv_list 0");
        phone.act("tap btn");

        assertEquals("我的祖国 C大调 D大调 二级 需要 2027.03.11 08:30-10:00", row("btn_singName") + " " + row("btn_yuanDiao") + " "
                + row("btn_singDiao") + " " + row("btn_singLevel") + " " + row("btn_banZou") + " " + row("btn_examTime"));
        assertTrue(canSubmit());
        phone.act("tap btn");
        assertTrue(phone.screen().contains("et_yanzheng"));
    }

    /** J14: the 对口 dance form, the sport batch picked under 对口, the 专升本 dance form. */
    @Test
    public void dkAndZsbFormsAndTheSportBatch() throws Exception {
        logIn();
        phone.act("tap ll_container 1");
        phone.act("tap rv_list 3");
        phone.act("tap btn_danceClass");
        phone.act("tap rv_list 2");
        phone.act("tap btn");
        pickTime(0, 0);
        assertEquals("恰恰舞 2027.03.10 08:30-10:00", row("btn_danceClass") + " " + row("btn_examTime"));
        assertTrue(canSubmit());
        phone.act("back");

        phone.act("tap rv_list 5");
        phone.act("tap btn_examTime");
        phone.act("tap rv_list 2");
        phone.act("tap btn");
        assertEquals("第二批次 (2027.03.11)", row("btn_examTime"));
        assertTrue(canSubmit());
        phone.act("back");

        phone.act("tap ll_container 2");
        phone.act("tap rv_list 3");
        phone.act("tap btn_quMu");
        phone.act("type et_singName 黄河");
        phone.act("tap save");
        phone.act("tap btn_tiCai");
        phone.act("tap rv_list 2");
        phone.act("tap btn");
        pickTime(0, 0);
        assertEquals("黄河 古典舞 2027.03.10 08:30-10:00", row("btn_quMu") + " " + row("btn_tiCai") + " " + row("btn_examTime"));
        phone.act("tap btn");
        assertTrue(phone.screen().contains("et_yanzheng"));
    }

    /** J14: a reload drops the rows and the choice it replaces: a slot or batch gone meanwhile, an error on the dates. */
    @Test
    public void pickersAfterAReload() throws Exception {
        logIn();
        phone.act("tap rv_list 0");
        phone.act("tap btn_examTime");
        phone.act("tap rv_list 1");
        phone.act("tap rv_list 1");
        server.store().exam(1002).capacity = 0;
        pull();
        phone.act("tap btn");
        assertTrue(phone.top() instanceof SelectTimeActivity);
        server.store().majors.remove(server.store().major("tk", 3));
        phone.act("back");
        assertEquals("专业不存在", toast());
        assertFalse(shows("2027.03.10"));
        phone.act("back");
        phone.act("back");

        phone.act("tap ll_container 1");
        phone.act("tap rv_list 5");
        phone.act("tap btn_examTime");
        phone.act("tap rv_list 2");
        server.store().exams.remove(server.store().exam(1031));
        pull();
        phone.act("tap btn");
        assertTrue(phone.top() instanceof SportSelectDateActivity);
        server.store().majors.remove(server.store().major("tk", 14));
        pull();
        assertFalse(shows("第二批次"));
    }

    /** Types the check code: the one shown, or another one. */
    private void check(boolean right) throws Exception {
        String code = ((TextView) phone.find("tv_yanzheng", 0)).getText().toString();
        phone.act("type et_yanzheng " + (right ? code : (code.charAt(0) == '1' ? "2" : "1") + code.substring(1)));
        phone.act("tap check");
    }

    /** Until the booking's result shows; the result screen polls the server every 5 s of real time. */
    private void awaitResult() throws Exception {
        for (long end = System.currentTimeMillis() + 30000; phone.top() instanceof YuYueActivity && System.currentTimeMillis() < end; ) {
            phone.act("wait 1");
        }
    }

    /**
     * J15: the server is still busy with the booking for the whole countdown (each check answers
     * "pending") and its answer to the last check comes after the countdown's end: the failure screen.
     */
    @Test
    public void bookingStillPendingWhenTheCountdownEnds() throws Exception {
        logIn();
        phone.act("tap rv_list 0");
        pickTime(0, 0);
        phone.act("tap btn");
        check(true);
        long start = System.currentTimeMillis();
        phone.act("tap btn");
        Store.Enrollment booking = server.store().enrollments.get(0);
        while (System.currentTimeMillis() < start + 59000) {
            synchronized (server.store()) {
                booking.polls = 0;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        synchronized (server.store()) {
            Thread.sleep(start + 64000 - System.currentTimeMillis());
            shadowOf(Looper.getMainLooper()).idle();
        }
        awaitResult();
        assertTrue(phone.top() instanceof YuYueFailActivity);
    }

    /**
     * J15: a wrong check code is refused; the last place of the slot goes meanwhile, so the server
     * refuses; another slot is booked; its ticket, the booking's detail, and home on 我的.
     */
    @Test
    public void bookingRefusedWithoutPlaceThenBooked() throws Exception {
        logIn();
        phone.act("tap rv_list 0");
        pickTime(0, 1);
        phone.act("tap btn");
        check(false);
        assertTrue(phone.screen().contains("\"验证码错误，请重新输入\""));
        check(true);
        assertTrue(phone.screen().contains("tv_content AppCompatTextView \"2027.03.10 10:30-12:00\""));
        phone.act("tap btn");
        Store.Enrollment first = server.store().enrollments.get(0);
        assertEquals(0, first.status);
        server.store().exam(1002).capacity = 0;
        awaitResult();
        assertTrue(phone.top() instanceof YuYueFailActivity);
        assertEquals(2, first.status);

        phone.act("tap close");
        pickTime(0, 0);
        phone.act("tap btn");
        check(true);
        phone.act("tap btn");
        awaitResult();
        assertTrue(phone.screen().contains("btn_checkZkz AppCompatButton \"好的，查看准考证\""));
        Store.Enrollment booked = server.store().enrollments.get(1);
        assertEquals(1, booked.status);
        assertEquals(1001, booked.examId);
        assertEquals(29, server.store().exam(1001).capacity);
        assertEquals(1, server.store().order(booked.orderNum).items.get(0).itemType);

        phone.act("tap btn_checkZkz");
        phone.act("tap btn_exam_info");
        assertTrue(phone.screen().contains("\"2027.03.10 08:30-10:00\""));
        phone.act("back");
        phone.act("back");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.screen().contains("\"张明\""));
    }
}
