/*
 * Service that opens the counter screen from a given context.
 */
package g.channel.pay;

import android.content.Context;

public interface CounterService extends BaseService {
    void startCounterActivity(Context context);

}
