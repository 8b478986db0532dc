/*
 * Serves WeChat payments through a dedicated WxPayTask rather than ChannelPayTask. It exposes the
 * WxSessionManager singleton's current session for release or ending. executePay needs the WeChat
 * app id before the task runs, so it parses the order once here. isWXUnInstalled answers from a
 * newly created WeChat API object.
 */
package g.channel.pay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * The WeChat channel that WxPayServiceLoader registers for WxPayService.
 */
public class WxPayServiceImpl implements WxPayService {

    @Override
    public void executePay(Context context, String orderNo, JSONObject jsonObject,
                           PayResultCallback callback,
                           ErrorInfoCallback showError,
                           EnterToastCallback enterToast,
                           PayDataCallback payData) {
        // The WeChat app id comes from the order's sdk_info.
        String appId = PayParams.parse(String.valueOf(jsonObject)).appId;
        // The task gets the app id and the whole order. String.valueOf turns a null order into the
        // text null before parsing.
        new WxPayTask(context, appId, jsonObject, callback, showError, enterToast, payData).executePay();
    }

    @Override
    public void releasePaySession() {
        WxSessionManager.inst().releaseCurrentPaySession();
    }

    @Override
    public void endSession() {
        // Ends whichever session is current at call time; WxPayTest shows that an answer delivered
        // afterwards reaches no callback.
        WxSessionManager.inst().endSession(WxSessionManager.inst().currentSession());
    }

    @Override
    public boolean isWXUnInstalled(Context context, String wxAppId) {
        // The true argument has the SDK check the app's signature. That is why WxPayTest installs
        // a package carrying the SDK's own certificate before expecting false.
        return !WXAPIFactory.createWXAPI(context, wxAppId, true).isWXAppInstalled();
    }
}
