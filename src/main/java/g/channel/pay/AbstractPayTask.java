/*
 * Drives one payment from the caller's side. executePay needs a live Activity and non-null params;
 * it builds a PayResultListener, asks the subclass's getSession for a PayChannel, starts it and
 * then shows an entry toast. Results come back through that listener. The listener forwards them
 * to the PayResultCallback and, as a JSON object, to the PayDataCallback through sendResult.
 * Startup failures become error text for the ErrorInfoCallback, and the two session-creation
 * exceptions also become a status for the data callback.
 */
package g.channel.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ttgame.channel.R;

import g.channel.pay.PayExecutor.EnterToastCallback;
import g.channel.pay.PayExecutor.ErrorInfoCallback;
import g.channel.pay.PayExecutor.PayDataCallback;
import g.channel.pay.PayExecutor.PayResultCallback;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class AbstractPayTask {

    private WeakReference<Context> contextRef;

    protected String appId;

    protected JSONObject params;

    private PayResultCallback payCallback;

    private ErrorInfoCallback errorCallback;

    protected PayResultListener payListener;

    private EnterToastCallback toastCallback;

    private PayDataCallback dataCallback;

    public AbstractPayTask(Context context, String appId, JSONObject params, PayResultCallback payCallback, ErrorInfoCallback errorCallback, EnterToastCallback toastCallback, PayDataCallback dataCallback) {
        contextRef = new WeakReference<>(context);
        this.appId = appId;
        this.params = params;
        this.payCallback = payCallback;
        this.errorCallback = errorCallback;
        this.dataCallback = dataCallback;
        this.toastCallback = toastCallback;
    }

    public void executePay() {
        // Only an Activity still held by the weak reference qualifies; an application context or a
        // collected one yields null.
        final Activity activity = contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity ? (Activity) contextRef.get() : null;

        // Returns without calling any callback, so the caller gets no result at all.
        if (activity == null) {
            return;
        }

        // Null params are reported through the error callback only; the data callback gets no
        // status.
        if (params == null) {
            if (errorCallback != null) {
                errorCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_params_error));
            }
            return;
        }

        try {
            // Assigned before getSession is called, so subclasses that read the payListener field
            // see this listener.
            payListener = new PayResultListener() {
                @Override
                public void onPayResult(int payResult, String result) {
                    // Each known status goes first to the result callback and then to sendResult
                    // with the raw code; any other status value is ignored. For example, a success
                    // with code "0" yields onSuccess, then a data object holding code
                    // RESULT_SUCCEED and raw_code "0".
                    switch (payResult) {
                        case PayChannel.RESULT_SUCCEED:
                            if (payCallback != null) {
                                payCallback.onSuccess(PayConstants.CJ_PAY_RESULT_SUCCEED);
                            }

                            sendResult(PayChannel.RESULT_SUCCEED, "", result);

                            break;
                        case PayChannel.RESULT_FAILED:
                            if (payCallback != null) {
                                payCallback.onFailure(PayConstants.CJ_PAY_RESULT_FAILED);
                            }

                            sendResult(PayChannel.RESULT_FAILED, "", result);

                            break;
                        case PayChannel.RESULT_CANCELED:
                            if (payCallback != null) {
                                payCallback.onCancel(PayConstants.CJ_PAY_RESULT_CANCELED);
                            }

                            sendResult(PayChannel.RESULT_CANCELED, "", result);

                            break;
                    }
                }
            };

            final PayChannel session = getSession(activity, params.toString(), payListener);

            // A null session skips both start and the toast, and reports nothing.
            if (session != null) {
                // If start throws a PayException, the toast below is skipped.
                session.start();

                if (toastCallback != null) {
                    toastCallback.onDisplayEnterToast(activity.getApplicationContext(),
                            contextRef.get().getResources().getString(R.string.cj_pay_enter_info));
                }
            }
        } catch (PayTimeoutException e) {
            // The not-installed message and the RESULT_UN_INSTALLED status are both sent only when
            // an error callback exists; without one, the data callback hears nothing either.
            if (contextRef != null && contextRef.get() != null && errorCallback != null) {
                errorCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_wx_not_installed));
                sendResult(PayChannel.RESULT_UN_INSTALLED, contextRef.get().getResources().getString(R.string.cj_pay_wx_not_installed), "");
            }

            e.printStackTrace();
        } catch (PayInterruptedException e) {
            // Same pattern as above: the unsupported message and RESULT_UN_SUPPORTED go out
            // together, and only when an error callback is set.
            if (contextRef != null && contextRef.get() != null && errorCallback != null) {
                errorCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_wx_unsupport));
                sendResult(PayChannel.RESULT_UN_SUPPORTED, contextRef.get().getResources().getString(R.string.cj_pay_wx_unsupport), "");
            }

            e.printStackTrace();
        } catch (PayException e) {
            // A PayException without a positive resource id is dropped silently, and this path
            // never sends a status to the data callback.
            if (e.getErrResId() > 0 && errorCallback != null) {
                errorCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(e.getErrResId()));
            }
        }
    }

    /**
     * Builds {"code": status} and adds msg and raw_code only when they are non-empty. The
     * unsupported case therefore carries code and msg but no raw_code.
     */
    private void sendResult(int status, String errMsg, String rawCode) {
        if (dataCallback != null) {
            try {
                JSONObject resultDataObj = new JSONObject();
                resultDataObj.put("code", status);
                if (!TextUtils.isEmpty(errMsg)) {
                    resultDataObj.put("msg", errMsg);
                }
                if (!TextUtils.isEmpty(rawCode)) {
                    resultDataObj.put("raw_code", rawCode);
                }
                dataCallback.onResult(resultDataObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the session for this channel; returning null makes executePay stop quietly.
     */
    public abstract PayChannel getSession(Activity activity, String params, PayResultListener payListener) throws PayTimeoutException, PayInterruptedException;
}
