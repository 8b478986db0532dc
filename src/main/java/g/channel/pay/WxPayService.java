/*
 * Pay executor for WeChat that adds session clearing and an install check by app id.
 */
package g.channel.pay;

import android.content.Context;

/**
 * 调用微信支付相关功能
 */
public interface WxPayService extends PayExecutor {

    /**
     * 微信支付结束清空当前微信session
     */
    void endSession();

    boolean isWXUnInstalled(Context context, String wxAppId);

}
