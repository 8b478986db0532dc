/*
 * Singleton session manager for WeChat payments. newSession builds an IWXAPI for the app id,
 * parses the params and creates a WxPaySession. That session becomes current and is also stored by
 * prepayId, so the entry activity can find it from the response; endSession undoes both. Creation
 * throws PayInterruptedException for a non-WeChat pay type, and PayTimeoutException when there is
 * no API or WeChat is not installed.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public final class WxSessionManager extends PaySessionManager {

    private static WxSessionManager instance;

    public static WxSessionManager inst() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new WxSessionManager();
        }

        return instance;
    }

    /**
     * 按 prepayId 保存的微信支付会话，用于处理微信支付回调
     */
    private Map<String, PayChannel> wxSessions = new HashMap<>();

    @Override
    public PayChannel newSession(Activity activity, String wxappId, String payParams, PayResultListener listener) throws PayTimeoutException, PayInterruptedException {
        // Clears the previous current session first, so a failure below leaves none current; the
        // old session stays in wxSessions until it is ended.
        currentSession = null;

        IWXAPI api = createApi(activity, wxappId);

        // An empty app id gives a null api, which createSession turns into PayTimeoutException.
        if (api != null) {
            api.registerApp(wxappId);
        }

        return createSession(api, PayParams.parse(payParams), listener);
    }

    private PayChannel createSession(IWXAPI api, PayParams params, PayResultListener listener) throws PayTimeoutException, PayInterruptedException {
        currentSession = null;

        // Null params return null without an exception, and AbstractPayTask treats that as nothing
        // to start.
        if (params == null) {
            return currentSession;
        } else if (params.type != PayChannel.TYPE_WEIXIN) {
            throw new PayInterruptedException();
        }

        if (api == null || !api.isWXAppInstalled()) {
            throw new PayTimeoutException();
        } else {
            currentSession = new WxPaySession(api, params, listener, inst());
            // A second session with the same prepayId replaces the first in the map.
            wxSessions.put(params.prepayId, currentSession);

            return currentSession;
        }
    }

    private IWXAPI createApi(Context context, String wxappId) {
        IWXAPI api = null;

        if (!TextUtils.isEmpty(wxappId)) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxappId, true);
        }

        return api;
    }

    public PayChannel getWxSession(String prepayId){
        return wxSessions.get(prepayId);
    }

    @Override
    public void endSession(PayChannel session) {
        // Only a matching current session is cleared, so ending an older session leaves a newer
        // one current.
        if (session == currentSession) {
            currentSession = null;
        }
        if (session instanceof WxPaySession) {
            WxPaySession wxPaySession = (WxPaySession)session;
            String prepayId = wxPaySession.getPrePayId();
            wxSessions.remove(prepayId);
        }
    }
}
