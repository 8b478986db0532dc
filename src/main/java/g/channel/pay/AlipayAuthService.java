package g.channel.pay;

import android.app.Activity;

/**
 * 支付宝授权服务 
 * 
 */
public interface AlipayAuthService extends BaseService {

    /**
     * 获取支付宝授权
     */
    void authAlipay(Activity activity, String info, boolean showLoading, AuthCallback2 authCallback);
}
