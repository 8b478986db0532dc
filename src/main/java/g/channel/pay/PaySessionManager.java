/*
 * Holds the one current payment session for subclasses, which create sessions in newSession and
 * retire them in endSession.
 */
package g.channel.pay;

import android.app.Activity;

public abstract class PaySessionManager {
    // 当前的支付会话
    protected PayChannel currentSession;

    public PayChannel currentSession() {
        return currentSession;
    }

    public abstract PayChannel newSession(Activity activity, String appId, String payParams, PayResultListener listener) throws PayTimeoutException, PayInterruptedException;

    public abstract void endSession(PayChannel session);

    // 释放当前的支付会话
    public void releaseCurrentPaySession() {
        // The session is released before the field is cleared, and the field is cleared even when
        // there was no session.
        if (currentSession != null) {
            currentSession.release();
        }
        currentSession = null;

    }
}
