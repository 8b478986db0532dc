/*
 * Adds a JSON bind-card result to the string result inherited from CommonCallback.
 */
package g.channel.pay;

import org.json.JSONObject;

public interface BindCardCallback extends CommonCallback {

    public void onBindCardResult(JSONObject callBackparams);
}
