/* Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the billing service is not rebuilt. */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment entry. Nothing is ever paid here: payV2 always answers "6001" (payment not
 * completed), never "9000". Callers run it off the main thread, as with the real SDK.
 */
public class PayTask {

    private static final String TAG = "PayTask";

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.w(TAG, "Alipay stand-in: order not paid (activity="
                + (mActivity != null ? mActivity.getClass().getSimpleName() : "null")
                + ", order info " + (orderInfo == null ? 0 : orderInfo.length()) + " chars)");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成（支付宝替身：此环境不支付）");
        return result;
    }
}
