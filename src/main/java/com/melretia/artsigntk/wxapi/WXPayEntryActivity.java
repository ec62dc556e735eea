/*
 * Receives the result that WeChat hands back through an intent and passes it to the SDK, which
 * calls onResp, then closes at once. Only a payment response posts an EventBusEntry on the default
 * bus.
 */
package com.melretia.artsigntk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melretia.artsigntk.entry.EventBusEntry;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment. Whatever the outcome, it tells the paying screen
 * (XkPayActivity, TicketPayActivity) with "微信支付", which then asks the server for the order's
 * status, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the latest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are dropped, and the payment's success or failure is not passed on,
        // only that it ended.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusEntry entry = new EventBusEntry();
            entry.setMsg("微信支付");
            EventBus.getDefault().post(entry);
        }
    }
}
