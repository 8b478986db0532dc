/*
 * One WeChat payment. startPay copies the parsed PayParams into a PayReq and sends it through the
 * IWXAPI. The result later returns as an errCode string via notifyResult, and handleResult turns
 * it into a listener status. WxSessionManager creates the session and indexes it by prepayId.
 * WxPayEntryActivity reads the back-to-third-app flag and scheme after delivering the result.
 */
package g.channel.pay;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.channel.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxPaySession extends AbstractPaySession {

    private IWXAPI api;

    // 是否需要返回商户app执行后续逻辑
    private boolean needBackToThirdApp = false;
    /**
     * Intent-scheme URI of the merchant app; used only when needBackToThirdApp is true and the
     * value is non-empty.
     */
    private String thirdAppTaskIntent = null;

    public void setNeedBackToThirdApp(boolean needBackToThirdApp) {
        this.needBackToThirdApp = needBackToThirdApp;
    }

    boolean isNeedBackToThirdApp() {
        return needBackToThirdApp;
    }

    String getThirdAppTaskIntent() {
        return thirdAppTaskIntent;
    }

    public void setThirdAppTaskIntent(String thirdAppTaskIntent) {
        this.thirdAppTaskIntent = thirdAppTaskIntent;
    }

    WxPaySession(IWXAPI api, PayParams request, PayResultListener listener, WxSessionManager sessionManager) {
        super(request, listener, sessionManager);

        this.api = api;
    }

    public IWXAPI getApi() {
        return api;
    }

    public String getPrePayId() {
        // Returns null when there is no request, and that null becomes the key that
        // WxSessionManager.endSession removes.
        if(request!=null){
            return request.prepayId;
        }
        return null;
    }

    @Override
    protected void startPay() {
        // Sent on a background task; if sendReq returns false the error is logged and the listener
        // gets a failure with WeChat's send-failed code, on the main thread like WeChat's answers.
        new BackgroundTask() {
            @Override
            public void run() {
                PayReq req = new PayReq();

                // request is read without a null check because start's isParamsValid has already
                // rejected a null request.
                req.appId = request.appId;
                req.partnerId = request.partnerId;
                req.prepayId = request.prepayId;
                req.nonceStr = request.nonceStr;
                req.timeStamp = request.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = request.sign;

                if (!api.sendReq(req)) {
                    new PayException(R.string.cj_pay_failed).printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            notifyResult(String.valueOf(BaseResp.ErrCode.ERR_SENT_FAILED));
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void handleResult(String result, PayResultListener listener) {
        // The errCode string from the entry activity decides the status: "0" gives RESULT_SUCCEED,
        // "-2" gives RESULT_CANCELED, and anything else, null included, gives RESULT_FAILED.
        if ("0".equals(result)) {
            listener.onPayResult(RESULT_SUCCEED, result);
        } else if ("-2".equals(result)) {
            listener.onPayResult(RESULT_CANCELED, result);
        } else {
            listener.onPayResult(RESULT_FAILED, result);
        }
    }

    @Override
    public  void release(){

    }
}
