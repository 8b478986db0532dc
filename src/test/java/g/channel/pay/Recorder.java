/*
 * Acts as all four payment callbacks at once and appends one string per call to a shared list.
 * order builds a minimal order for a way and an sdk_info. pay sends it through the locator's
 * ThirdPartyPaymentService. awaitEvents runs Robolectric's main looper until enough callbacks have
 * arrived.
 */
package g.channel.pay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Records every callback of a payment in order, as "success 0", "error text", "toast text" or
 * "data {...}".
 */
class Recorder implements PayExecutor.PayResultCallback, PayExecutor.ErrorInfoCallback,
        PayExecutor.EnterToastCallback, PayExecutor.PayDataCallback {

    /**
     * Tests read it directly, and WxPayTest clears it between payments.
     */
    final List<String> events = new ArrayList<>();

    static JSONObject order(int way, String sdkInfo) throws Exception {
        // Only way sits in trade_info, so per PayParamsTest it becomes the order's type. sdkInfo
        // is spliced in as raw text and must itself be a valid JSON object.
        return new JSONObject("{\"data\":{\"trade_info\":{\"way\":" + way + "},\"sdk_info\":" + sdkInfo + "}}");
    }

    void pay(Context context, JSONObject order) {
        // The order number is always order-1, and this recorder fills all four callback slots, so
        // every kind of callback lands in events.
        PayServiceLocator.getInstance().getIService(ThirdPartyPaymentService.class)
                .executePay(context, "order-1", order, this, this, this, this);
    }

    /** Runs the main looper until the background channel has answered, for at most five seconds. */
    List<String> awaitEvents(int count) throws InterruptedException {
        // Each of at most 500 rounds sleeps 10 ms so the background pay call can finish, then
        // idles the main looper to run what it posted.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the shorter list is returned, so the caller's equality check fails rather
        // than this method throwing.
        return events;
    }

    @Override
    public void onSuccess(int code) {
        events.add("success " + code);
    }

    @Override
    public void onFailure(int code) {
        events.add("failure " + code);
    }

    @Override
    public void onCancel(int code) {
        events.add("cancel " + code);
    }

    @Override
    public void onShowErrorInfo(Context context, String msg) {
        events.add("error " + msg);
    }

    @Override
    public void onDisplayEnterToast(Context context, String msg) {
        events.add("toast " + msg);
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        events.add("data " + jsonObject);
    }
}
