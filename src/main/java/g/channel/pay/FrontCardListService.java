/*
 * Starts the card-list activity from an Activity, passing entry and scene codes, account ids, a
 * raw card list and JSON info; also exposes its callback.
 */
package g.channel.pay;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONObject;

public interface FrontCardListService extends BaseService {
    public void startCJPayFrontCardListMethodActivity(Activity context, int from, int checkedScene, String merchantId, String appId, String userId, ArrayList cardList, CardListCallback callBack, JSONObject callBackInfo, JSONObject commonParams);

    public CardListCallback getFrontCardCallBack();

}
