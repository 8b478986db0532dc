/*
 * Stand-in for Alipay's PayTask. The real SDK pays only through the Alipay app or Alipay's
 * servers, which these machines lack, so this one pays nothing: payV2 answers unpaid
 * (resultStatus "4000") unless a test's own call to setResultStatus sets another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that later payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * The map holds only resultStatus; Alipay's own payV2 also returns result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
