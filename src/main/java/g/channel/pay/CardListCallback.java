/*
 * Reports the chosen card's JSON and index, supplies common params, and hears the list close.
 */
package g.channel.pay;

import org.json.JSONObject;

public interface CardListCallback extends CommonCallback {
    public void onCardListResult(JSONObject callBackparams, int cardIndex);

    JSONObject getCommonParams();

    public void onClose();
}
