/*
 * Service that opens the withdraw screen from a given context.
 */
package g.channel.pay;

import android.content.Context;

public interface WithdrawService extends BaseService {
    void startCJPayWithdrawActivity(Context context);

}
