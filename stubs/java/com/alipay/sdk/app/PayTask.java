// Billing stand-in for the Alipay SDK's PayTask in this project: it never takes a payment and
// always answers unpaid (resultStatus 6001, the user cancelled). The real SDK stays off the class
// path; the app reads the order's state from its server afterwards, which stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once that nothing was paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
