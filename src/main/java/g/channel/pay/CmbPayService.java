/*
 * Routes a CMB order as the Alipay service does, but through the CmbSessionManager singleton.
 * executePay wraps the order and callbacks in a ChannelPayTask bound to that manager, and
 * releasePaySession drops the manager's current session.
 */
package g.channel.pay;

import android.content.Context;

import org.json.JSONObject;

/**
 * The CMB channel (pay way 3) that PayServiceFactory registers for PayOrderObserver; the router
 * hands the enter-toast callback to this channel alone.
 */
public class CmbPayService implements PayOrderObserver {

    @Override
    public void executePay(Context context, String orderNo, JSONObject jsonObject,
                           PayResultCallback callback,
                           ErrorInfoCallback showError,
                           EnterToastCallback enterToast,
                           PayDataCallback payData) {
        // The session reads what it pays from the order itself.
        new ChannelPayTask(CmbSessionManager.inst(), context, null, jsonObject, callback, showError, enterToast, payData).executePay();
    }

    @Override
    public void releasePaySession() {
        CmbSessionManager.inst().releaseCurrentPaySession();
    }
}
