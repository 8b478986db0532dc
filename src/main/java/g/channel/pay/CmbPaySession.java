/*
 * Performs one CMB payment on BackgroundPaySession's worker thread. pay builds a CMBApi client for
 * the order's CMB app id and returns its response code. handleResult sorts that code into success,
 * cancel or failure and always forwards the raw code.
 */
package g.channel.pay;

import android.app.Activity;

import cmbapi.CMBApi;

/**
 * One CMB payment: sends cmbAppId, cmbRequestData and url to CMB's pay SDK and maps its response
 * code.
 */
public class CmbPaySession extends BackgroundPaySession {

    CmbPaySession(Activity activity, PayParams request, PayResultListener listener, CmbSessionManager sessionManager) {
        super(activity, request, listener, sessionManager);
    }

    @Override
    protected String pay() {
        // cmbAppId comes from sdk_info's appid key, as PayParamsTest shows.
        return new CMBApi(activity, request.cmbAppId).pay(request.cmbRequestData, request.url);
    }

    @Override
    protected void handleResult(String result, PayResultListener listener) {
        // Putting the constant first means a null code falls through to failure rather than
        // throwing.
        if (CMBApi.PAID.equals(result)) {
            listener.onPayResult(RESULT_SUCCEED, result);
        } else if (CMBApi.CANCELLED.equals(result)) {
            listener.onPayResult(RESULT_CANCELED, result);
        } else {
            listener.onPayResult(RESULT_FAILED, result);
        }
    }
}
