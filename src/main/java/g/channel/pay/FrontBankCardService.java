/*
 * Opens the my-bank-card flow, either from an Activity with a result callback or from any context
 * without one.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;

public interface FrontBankCardService extends BaseService {

    public void startFrontMyBankCardProcess(Activity context, CommonCallback callBack);

    public void startFrontMyBankCard(Context context);

}
