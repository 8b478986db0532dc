/*
 * Lets one pay-task flow serve several channels. The AbstractPayTask base keeps the context, app
 * id, order and callbacks. getSession builds each session through the injected manager, which for
 * the Alipay and CMB managers also becomes their current session.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;

import g.channel.pay.PayExecutor.EnterToastCallback;
import g.channel.pay.PayExecutor.ErrorInfoCallback;
import g.channel.pay.PayExecutor.PayDataCallback;
import g.channel.pay.PayExecutor.PayResultCallback;

import org.json.JSONObject;

/**
 * Variant whose sessions come from the session manager of the channel that runs it.
 */
public class ChannelPayTask extends AbstractPayTask {

    /**
     * A shared singleton rather than one owned by the task, so a release through the service
     * reaches the sessions this task creates.
     */
    private final PaySessionManager sessionManager;

    public ChannelPayTask(PaySessionManager sessionManager, Context context, String appId, JSONObject params, PayResultCallback payCallback, ErrorInfoCallback errorCallback, EnterToastCallback toastCallback, PayDataCallback dataCallback) {
        super(context, appId, params, payCallback, errorCallback, toastCallback, dataCallback);
        this.sessionManager = sessionManager;
    }

    @Override
    public PayChannel getSession(Activity activity, String params, PayResultListener payListener) throws PayTimeoutException, PayInterruptedException {
        // appId is the base class's field. The Alipay and CMB services pass null for it, and their
        // managers ignore it and read params instead.
        return sessionManager.newSession(activity, appId, params, payListener);
    }
}
