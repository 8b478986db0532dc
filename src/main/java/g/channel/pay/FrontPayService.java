/*
 * Starts bind-card flows, either from combined pay params or from the my-bank-card screen with
 * many flags and ids, and exposes the callback they report to.
 */
package g.channel.pay;

import android.app.Activity;

import org.json.JSONObject;

public interface FrontPayService extends BaseService {
    /**
     * Four distinct int codes, 1 to 4, one per entry point.
     */
    public static final int Charge = 1;
    public static final int WithDraw = 2;
    public static final int CardList = 3;

    public static final int MyBindCard = 4;

    void startFrontBindCardProcess(Activity context, JSONObject combinePayParams, String userId, int from, BindCardCallback callBack);

    public void startMyBankCardBindCardProcess(Activity activity, boolean byWithdraw, boolean showTrading, boolean verifyPwdNow, String merchantId, String appId, String userId, String processInfo, String verifyToken, int from, BindCardCallback callBack);

    public BindCardCallback getFrontBindCallBack();

}
