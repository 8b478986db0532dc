/*
 * Receives WeChat callback intents and routes pay results to the matching session. Each intent
 * goes to the current WxPaySession's IWXAPI, which calls back onReq or onResp on this activity.
 * handleResp notifies the session found by prepayId and, if the session asks, relaunches the
 * merchant app. The activity shows no UI and finishes right after each intent.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        //根据返回 errCode 判定支付结果
        handleResp(resp);
    }

    public void handleResp(BaseResp resp) {
        // 微信支付命令
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            PayChannel session = WxSessionManager.inst().currentSession();
            // For a PayResp, the prepayId lookup replaces the current session. An unknown prepayId
            // therefore leaves session null, and no result is delivered.
            if(resp instanceof PayResp){
                PayResp payResp = (PayResp)resp;
                //利用微信返回的prepayId，取当前session
                session = WxSessionManager.inst().getWxSession(payResp.prepayId);
            }

            if (session != null) {
                // errCode is passed as a decimal string. notifyResult lets the session map it and
                // then ends the session, which drops its prepayId entry and clears it as current
                // if it matches.
                session.notifyResult(String.valueOf(resp.errCode));

                //商户自行拉起app 逻辑
                if (session instanceof WxPaySession) {
                    WxPaySession wxPaySession = (WxPaySession)session;

                    // Checked only after notifyResult, so the merchant app opens once the result
                    // has been delivered.
                    if (wxPaySession.isNeedBackToThirdApp()) {
                        try {
                            String thirdAppScheme = wxPaySession.getThirdAppTaskIntent();
                            if (!TextUtils.isEmpty(thirdAppScheme)) {
                                // The scheme is parsed as an intent: URI. A malformed string or a
                                // failed launch is caught and dropped, which leaves the delivered
                                // result untouched.
                                Intent intent = Intent.parseUri(thirdAppScheme, Intent.URI_INTENT_SCHEME);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    public void handleIntent(Intent intent) {
        // Uses the current session's IWXAPI, so an intent that arrives with no current session, or
        // with a session that is not a WxPaySession, is ignored.
        PayChannel session = WxSessionManager.inst().currentSession();
        if (session != null) {
            if (session instanceof WxPaySession) {
                IWXAPI api = ((WxPaySession) session).getApi();
                if (api != null) {
                    api.handleIntent(intent, this);
                }
            }
        }
    }

    public boolean isFromCJPay() {
        // True exactly while the manager holds a current session.
        return WxSessionManager.inst().currentSession() != null;
    }
}
