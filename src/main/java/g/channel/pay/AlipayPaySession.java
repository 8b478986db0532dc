/*
 * Performs one Alipay payment on BackgroundPaySession's worker path. pay blocks in the Alipay SDK
 * and returns the resultStatus string. handleResult later turns that string into one of three
 * result codes and passes the raw status along with it.
 */
package g.channel.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * One Alipay payment: pays sdk_info.order_info through PayTask.payV2 and maps its resultStatus.
 */
public class AlipayPaySession extends BackgroundPaySession {

    AlipayPaySession(Activity activity, PayParams request, PayResultListener listener, AlipaySessionManager sessionManager) {
        super(activity, request, listener, sessionManager);
    }

    @Override
    protected String pay() {
        // payV2 waits for Alipay's answer, which is why it is called only from the background
        // task. A map without resultStatus yields null here, and handleResult treats null as a
        // failure.
        return new PayTask(activity).payV2(request.orderInfo, true).get("resultStatus");
    }

    @Override
    protected void handleResult(String result, PayResultListener listener) {
        // resultStatus 9000 maps to success (0), 6001 to cancel (2) and any other value to failure (1).
        if ("9000".equals(result)) {
            listener.onPayResult(RESULT_SUCCEED, result);
        } else if ("6001".equals(result)) {
            listener.onPayResult(RESULT_CANCELED, result);
        } else {
            listener.onPayResult(RESULT_FAILED, result);
        }
    }
}
