/*
 * Routes an Alipay order into the shared pay task. executePay wraps the order and the caller's
 * four callbacks in a ChannelPayTask bound to the AlipaySessionManager singleton.
 * releasePaySession asks that same singleton to drop whatever session it currently holds.
 */
package g.channel.pay;

import android.content.Context;

import org.json.JSONObject;

/**
 * The Alipay channel (pay way 2) that PayServiceFactory registers for PayOrderListener.
 */
public class AlipayPayService implements PayOrderListener {

    @Override
    public void executePay(Context context, String orderNo, JSONObject jsonObject,
                           PayResultCallback callback,
                           ErrorInfoCallback showError,
                           EnterToastCallback enterToast,
                           PayDataCallback payData) {
        // The session reads what it pays from the order itself.
        new ChannelPayTask(AlipaySessionManager.inst(), context, null, jsonObject, callback, showError, enterToast, payData).executePay();
    }

    @Override
    public void releasePaySession() {
        AlipaySessionManager.inst().releaseCurrentPaySession();
    }
}
