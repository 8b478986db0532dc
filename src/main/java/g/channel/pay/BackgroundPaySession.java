/*
 * Subclasses supply only pay and handleResult, and this class decides the threads. startPay runs
 * pay on a BackgroundTask and carries its answer to the activity's UI thread, so notifyResult
 * always runs on the main thread.
 */
package g.channel.pay;

import android.app.Activity;

/**
 * A session whose channel pays through a call that blocks until the channel's app answers: the
 * call runs on a BackgroundTask and its answer is notified on the UI thread.
 */
public abstract class BackgroundPaySession extends AbstractPaySession {

    /**
     * The activity is held for the whole payment: subclasses build their SDK clients from it, and
     * the result is posted through its runOnUiThread.
     */
    protected final Activity activity;

    BackgroundPaySession(Activity activity, PayParams request, PayResultListener listener, PaySessionManager sessionManager) {
        super(request, listener, sessionManager);

        this.activity = activity;
    }

    @Override
    protected void startPay() {
        new BackgroundTask() {
            @Override
            public void run() {
                // result is final so the UI runnable can capture it; a null or unknown code is
                // passed on unchanged.
                final String result = pay();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(result);
                    }
                });
            }
        }.start();
    }

    /**
     * Pays the request and answers the channel's raw result code.
     */
    protected abstract String pay();

    @Override
    public void release() {

    }
}
