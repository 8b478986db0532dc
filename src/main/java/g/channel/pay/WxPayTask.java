/*
 * WeChat variant of AbstractPayTask; its getSession creates the session through the
 * WxSessionManager singleton, using the task's app id.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;

import g.channel.pay.PayExecutor.EnterToastCallback;
import g.channel.pay.PayExecutor.ErrorInfoCallback;
import g.channel.pay.PayExecutor.PayDataCallback;
import g.channel.pay.PayExecutor.PayResultCallback;

import org.json.JSONObject;

public class WxPayTask extends AbstractPayTask {

    public WxPayTask(Context context, String appId, JSONObject params, PayResultCallback payCallback, ErrorInfoCallback errorCallback, EnterToastCallback toastCallback, PayDataCallback dataCallback) {
        super(context, appId, params, payCallback, errorCallback, toastCallback, dataCallback);
    }

    @Override
    public PayChannel getSession(Activity activity, String params, PayResultListener payListener) throws PayTimeoutException, PayInterruptedException {
        // Reads the params and payListener fields instead of the arguments. executePay passes
        // those same values and has already assigned payListener.
        return WxSessionManager.inst().newSession(activity, appId, this.params.toString(), this.payListener);
    }
}
