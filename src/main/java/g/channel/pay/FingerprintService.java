/*
 * Service contract for fingerprint features: checking device support, turning fingerprint on or
 * off and querying its state for a token, with results reported through callbacks, plus a release
 * method.
 */
package g.channel.pay;

import android.content.Context;

public interface FingerprintService extends BaseService {

    boolean isSupportFingerprint(final Context context);

    void openFingerprint(final Context context, final String token, final ConfirmResultCallback confirmResultCallback);

    void closeFingerprint(final Context context, final String token, final ConfirmResultCallback confirmResultCallback);
    
    void queryFingerprintState(final Context context, final String token, final StateCallback stateCallback);

    ConfirmResultCallback getSwitchCallback();

    void release();

}
