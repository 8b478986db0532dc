/*
 * Service that opens the recharge screen from a given context.
 */
package g.channel.pay;

import android.content.Context;

public interface RechargeService extends BaseService {
    void startCJPayRechargeActivity(Context context);

}
