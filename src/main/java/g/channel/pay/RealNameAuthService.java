/*
 * Opens the real-name auth screen for a merchant and scene. merchantId, scene and callback are
 * marked NonNull, and the outcome arrives as an AuthResult.
 */
package g.channel.pay;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RealNameAuthService extends BaseService {
    public void startTTCJPayRealNameAuthActivity(final Context context,
                                               @NonNull final String merchantId,
                                               @NonNull final String scene,
                                               @NonNull final AuthCallback callback);
}
