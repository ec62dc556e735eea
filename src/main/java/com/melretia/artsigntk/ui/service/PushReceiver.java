/*
 * Receives push events from the Aliyun push SDK and acts only when a notification without a set
 * action is tapped; every other callback is empty. A tap opens the message detail screen, and the
 * way it is opened depends on which activity instances are alive, read through their static
 * fields.
 */
package com.melretia.artsigntk.ui.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.ui.activity.LoginActivity;
import com.melretia.artsigntk.ui.activity.MsgDetailActivity;
import com.melretia.artsigntk.utils.ToastUtil;

import java.util.Map;

public class PushReceiver extends AliyunMessageIntentService {

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {

    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /**
     * The extra map is parsed as JSON and its "msgId" entry is passed on, with the summary as the
     * title. A missing key gives a null msgId.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // 通知被点击了
        openMessageDetail(context, (String) new Gson().fromJson(extraMap, Map.class).get("msgId"), summary);
    }

    private void openMessageDetail(Context context, String msgId, String title){
        // With MainActivity alive, any open detail screen is finished and a new one is started, so
        // a single detail screen shows the tapped message.
        if (MainActivity.activityInstance != null){
            if (MsgDetailActivity.instance != null) {
                MsgDetailActivity.instance.finish();
            }
            Intent intent = new Intent(context, MsgDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context
            // such as this service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("msgId", msgId);
            context.startActivity(intent);
        } else {
            // With neither the main screen nor the login screen open, MainActivity and the detail
            // screen are started together, with the detail screen on top and MainActivity beneath
            // it, so back leads to the main screen.
            if (LoginActivity.currentInstance == null) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent detailIntent = new Intent(context, MsgDetailActivity.class);
                detailIntent.putExtra("title", title);
                detailIntent.putExtra("msgId", msgId);
                context.startActivities(new Intent[]{intent, detailIntent});
            } else {
                // While the login screen is open, only a toast is shown and no screen is opened.
                ToastUtil.show(this, "请登录后在消息中查看");
            }
        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

}
