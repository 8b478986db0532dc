/*
 * Verification flow. initVerifyComponents supplies the context, appearance, params and three
 * callbacks. start runs the flow with scene and count options, while stop, release and
 * onBackPressed control it.
 */
package g.channel.pay;

import android.content.Context;

public interface PayVerifyService extends BaseService {

    void initVerifyComponents(Context context, int appearType, VerifyParams params, AccountLoginCallback accountLoginCallback,
                              CardSignCallback cardSignCallback, FingerprintCallback fingerprintCallback);

    boolean onBackPressed();

    void start(int bioScene, int bindCard, int curLoginNum, boolean showErrorCountDialog);

    // 停止验证流程
    void stop();

    // 释放资源
    void release();

    // 本地是否已开启指纹
    boolean isLocalEnableFingerprint(Context context, String merchantId, boolean isFingerprintFlow);
}
