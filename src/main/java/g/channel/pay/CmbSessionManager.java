/*
 * Holds the lazily created CMB session manager. It builds a new CmbPaySession from the parsed
 * order for every payment, replacing the previous current session, and clears it only when the
 * ending session is still current.
 */
package g.channel.pay;

import android.app.Activity;

public final class CmbSessionManager extends PaySessionManager {

    private static CmbSessionManager instance;

    public static CmbSessionManager inst() {
        if (instance == null) {
            instance = new CmbSessionManager();
        }

        return instance;
    }

    @Override
    public PayChannel newSession(Activity activity, String appId, String payParams, PayResultListener listener) {
        currentSession = new CmbPaySession(activity, PayParams.parse(payParams), listener, this);
        return currentSession;
    }

    @Override
    public void endSession(PayChannel session) {
        if (session == currentSession) {
            currentSession = null;
        }
    }
}
