/*
 * Service contract for running a payment for an order number with JSON data, reporting the
 * outcome, error text, an entry toast and result data through four separate callbacks, and for
 * releasing the pay session.
 */
package g.channel.pay;

import android.content.Context;

import org.json.JSONObject;

public interface PayExecutor extends BaseService {

    void executePay(Context context, String orderNo, JSONObject jsonObject,
                    PayResultCallback callback,
                    ErrorInfoCallback showError,
                    EnterToastCallback enterToast,
                    PayDataCallback payData);

    void releasePaySession();

    /**
     * Outcome callback whose success, failure and cancel methods each receive an integer code.
     */
    public interface PayResultCallback {

        void onSuccess(int code);

        void onFailure(int code);

        void onCancel(int code);
    }

    public interface EnterToastCallback {

        void onDisplayEnterToast(Context context, String msg);

    }

    public interface PayDataCallback {

        void onResult(JSONObject jsonObject);

    }
    
    public interface ErrorInfoCallback{
    	
    	void onShowErrorInfo(Context context, String msg);
    	
    }
}
