/*
 * Keeps at most one Alipay session as the manager's current session. The lazily created singleton
 * builds a new session from the parsed order for every payment, replacing any earlier one.
 */
package g.channel.pay;

import android.app.Activity;

public final class AlipaySessionManager extends PaySessionManager {

    private static AlipaySessionManager instance;

    public static AlipaySessionManager inst() {
        if (instance == null) {
            instance = new AlipaySessionManager();
        }

        return instance;
    }

    @Override
    public PayChannel newSession(Activity activity, String appId, String payParams, PayResultListener listener) {
        currentSession = new AlipayPaySession(activity, PayParams.parse(payParams), listener, this);
        return currentSession;
    }

    @Override
    public void endSession(PayChannel session) {
        // The identity check stops an older session that ends late from clearing a newer one that
        // has replaced it.
        if (session == currentSession) {
            currentSession = null;
        }
    }
}
