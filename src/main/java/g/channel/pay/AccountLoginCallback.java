/*
 * Receives login outcomes: a string map on success, JSON on failure, or signals without arguments.
 */
package g.channel.pay;

import java.util.Map;

import org.json.JSONObject;

public interface AccountLoginCallback {
    void onSuccess(Map<String, String> pwdResult);

    void onFailed(JSONObject pwdResult);

    void onLoginFailed();

    void toConfirm();
}
