/*
 * Opens web pages from native code. The methods cover plain and POST loads, schema URLs with extra
 * params, and modal views sized by open type and height. They also cover a cash desk fed with JSON
 * params and a WeChat pay page.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

public interface H5Service extends BaseService {
    void openH5(Context context, String schema, String from, String appId, String userInfo, String appName);
    void openPostH5(Context context, String fromsource, String schema, String postData, String from, String appId, String appName);
    void openH5(Context context, String schema, Map<String, String> extParams, String from, String appId, String userInfo, String appName);
    void openH5ModalView(Context context, String url, int openType, int height);
    void openH5ModalView(Context context, String url, int openType, boolean useWebTitle, String name, int height);

    void openH5ByScheme(Context context, String url);

    void openH5CashDesk(Context context, String from, JSONObject params, JSONObject callbackInfo, int openType, String url);

    void openH5ForWXPay(Activity activity, JSONObject params);

    /**
     * Returns the Intent instead of starting it, so the caller decides how to launch it.
     */
    Intent getH5Intent(Context context, String appid, String url);
}
