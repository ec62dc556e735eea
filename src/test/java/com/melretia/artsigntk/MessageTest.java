/*
 * Drives the messages tab through the shared phone and backend: unread counts per school, a
 * school's list, reading a message, the empty state and a tapped push. Each test logs in through
 * AppTest, then checks the phone's screen dump and the server's store, which records who has read
 * each message.
 */
package com.melretia.artsigntk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melretia.artsigntk.ui.activity.MsgDetailActivity;
import com.melretia.artsigntk.ui.activity.MsgListActivity;

import org.junit.Test;

public class MessageTest extends AppTest {

    /**
     * Returns the HTML the detail screen last passed to loadDataWithBaseURL, so the checks see the
     * rendered message body rather than a loaded address.
     */
    private String page() {
        return shadowOf((WebView) phone.find("webView", 0)).getLastLoadDataWithBaseURL().data;
    }

    /** J20: the messages tab by school with unread counts, a school's list, a message; reading it drops the counts. */
    @Test
    public void readingAMessageDropsTheUnreadCounts() throws Exception {
        logIn();
        phone.act("tap bbl 1");
        String tab = phone.screen();
        // Passing the dump as the assertion message prints the whole screen when the check fails.
        assertTrue(tab, tab.contains("您有3条未读消息") && tab.contains("[rv_list 1] icon_num AppCompatTextView \"2\""));
        assertTrue(tab, tab.contains("[rv_list 1] msg_school AppCompatTextView \"省教育考试院\""));

        phone.act("tap rv_list 1");
        assertTrue(phone.top() instanceof MsgListActivity);
        String list = phone.screen();
        assertTrue(list, list.contains("\"省教育考试院\"") && list.contains("[rv_list 0] title AppCompatTextView \"准考证打印说明\"")
                && list.contains("[rv_list 1] title AppCompatTextView \"艺术类统考约考通知\""));

        phone.act("tap rv_list 0");
        assertTrue(phone.top() instanceof MsgDetailActivity);
        assertTrue(page(), page().contains("准考证打印说明") && page().contains("<p>准考证可在打印点打印，也可在线打印。</p>"));
        // The store marks the message read for user 1, the seed's bound user, once the detail
        // opens.
        assertTrue(server.store().messages.get(1).readBy.contains(1));

        phone.act("back");
        list = phone.screen();
        // Only row 0, the message just read, loses its unread marker; row 1 stays unread.
        assertTrue(list, !list.contains("[rv_list 0] view_unRead") && list.contains("[rv_list 1] view_unRead"));
        phone.act("back");
        tab = phone.screen();
        // Both counts drop by one: the total from 3 to 2, and the school's from 2 to 1.
        assertTrue(tab, tab.contains("您有2条未读消息") && tab.contains("[rv_list 1] icon_num AppCompatTextView \"1\""));
    }

    /** With no messages the tab says so (the list presenter's empty state, shown through MessageView.showMessagesError). */
    @Test
    public void noMessagesShowTheEmptyFooter() throws Exception {
        // The messages are cleared before login, so the tab's first fetch already comes back
        // empty.
        server.store().messages.clear();
        logIn();
        phone.act("tap bbl 1");
        String tab = phone.screen();
        assertTrue(tab, tab.contains("\"暂无消息\"") && !tab.contains("未读消息"));
    }

    /** J20: a tapped push notification opens its message over the running app, which the server marks read. */
    @Test
    public void pushNotificationOpensItsMessage() throws Exception {
        logIn();
        phone.act("push 3 考点交通提示");

        assertTrue(phone.top() instanceof MsgDetailActivity);
        assertTrue(page(), page().contains("考点交通提示") && page().contains("考点周边道路考试期间限行，请提前到达。"));
        assertTrue(server.store().messages.get(2).readBy.contains(1));
    }
}
