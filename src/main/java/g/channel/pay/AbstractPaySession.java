/*
 * Base for one payment attempt. start checks the request, then runs the subclass's startPay.
 * notifyResult passes a raw result to the subclass's handleResult together with the stored
 * listener. Both final methods hand the session back to the manager's endSession: start only when
 * a PayException escapes, notifyResult every time, even with no listener.
 */
package g.channel.pay;

import android.text.TextUtils;

import com.bytedance.ttgame.channel.R;

public abstract class AbstractPaySession implements PayChannel {

    protected PayParams request;

    private PayResultListener listener;

    private PaySessionManager sessionManager;

    public AbstractPaySession(PayParams request, PayResultListener listener, PaySessionManager sessionManager) {
        this.request = request;
        this.listener = listener;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void start() throws PayException {
        try {
            if (!isParamsValid()) {
                throw new PayException(R.string.cj_pay_params_error);
            }

            startPay();
        } catch (PayException e) {
            sessionManager.endSession(this);
            throw e;
        }
    }

    @Override
    public final void notifyResult(String result) {
        if (listener != null) {
            handleResult(result, listener);
        }

        sessionManager.endSession(this);
    }

    protected boolean isParamsValid() {
        // A request counts as invalid when its sign is null or empty, and also when the request
        // itself is null.
        if (request == null || TextUtils.isEmpty(request.sign)) {
            return false;
        }

        return true;
    }

    protected abstract void startPay() throws PayException;

    protected abstract void handleResult(String result, PayResultListener listener);
}
