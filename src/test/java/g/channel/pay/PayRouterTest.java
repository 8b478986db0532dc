/*
 * Drives whole payments through the locator's ThirdPartyPaymentService with the stub Alipay and
 * CMB SDKs, recording every callback in order. Each case sets the stub's answer, pays an order of
 * a given way and compares the events. The expected events are a result callback with its code,
 * then a data object holding the mapped code and the channel's raw code.
 */
package g.channel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cmbapi.CMBApi;

import com.alipay.sdk.app.PayTask;
import com.bytedance.ttgame.channel.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayRouterTest {

    /**
     * Both payloads carry a sign so the order reaches its channel. CMB's appid becomes cmbAppId,
     * and ALIPAY's order_info is what payV2 receives.
     */
    private static final String ALIPAY = "{\"sign\":\"S\",\"order_info\":\"app_id=2021&biz_content=x&sign=S\"}";
    private static final String CMB = "{\"sign\":\"S\",\"appid\":\"cmb1\",\"from_html\":\"req\",\"url\":\"https://pay.example/cmb\"}";

    /**
     * A set-up activity gives the payments a live runOnUiThread and string resources.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The stub answers are static and outlive a test. Resetting them to their unpaid defaults
     * keeps a PAID or 9000 set by one test from leaking into the next.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatus("4000");
        CMBApi.setRespCode(CMBApi.UNPAID);
    }

    private List<String> pay(int way, String sdkInfo, int events) throws Exception {
        Recorder recorder = new Recorder();
        recorder.pay(activity, Recorder.order(way, sdkInfo));
        // events gives the number of callbacks that ends the wait. The looper idling inside
        // awaitEvents is what delivers a result posted from the background thread.
        return recorder.awaitEvents(events);
    }

    @Test
    public void locatorGivesEachRegisteredService() {
        // ThirdPartyPaymentService is not put by PayServiceFactory itself, so its PayRouter must
        // come from one of the loaders.
        PayServiceLocator locator = PayServiceLocator.getInstance();
        assertTrue(locator.getIService(ThirdPartyPaymentService.class) instanceof PayRouter);
        assertTrue(locator.getIService(WxPayService.class) instanceof WxPayServiceImpl);
        assertTrue(locator.getIService(PayOrderListener.class) instanceof AlipayPayService);
        assertTrue(locator.getIService(PayOrderObserver.class) instanceof CmbPayService);
    }

    @Test
    public void alipayOrderMapsEachResultStatus() throws Exception {
        // With no status set, the stub answers 4000. That is expected to give failure 102, with
        // code 1 and raw_code 4000 in the data.
        assertEquals(List.of("failure 102", "data {\"code\":1,\"raw_code\":\"4000\"}"), pay(2, ALIPAY, 2));

        PayTask.setResultStatus("9000");
        assertEquals(List.of("success 0", "data {\"code\":0,\"raw_code\":\"9000\"}"), pay(2, ALIPAY, 2));

        PayTask.setResultStatus("6001");
        assertEquals(List.of("cancel 104", "data {\"code\":2,\"raw_code\":\"6001\"}"), pay(2, ALIPAY, 2));
    }

    @Test
    public void cmbOrderShowsTheEnterToastThenItsResult() throws Exception {
        String toast = "toast " + activity.getString(R.string.cj_pay_enter_info);
        // CMB alone gets the enter toast, so it comes first and the wait is for three events. The
        // stub's default UNPAID code -1 gives failure.
        assertEquals(List.of(toast, "failure 102", "data {\"code\":1,\"raw_code\":\"-1\"}"), pay(3, CMB, 3));

        CMBApi.setRespCode(CMBApi.PAID);
        assertEquals(List.of(toast, "success 0", "data {\"code\":0,\"raw_code\":\"0\"}"), pay(3, CMB, 3));
    }

    /**
     * With a count of zero, awaitEvents returns at once, so this checks only that nothing is
     * recorded synchronously.
     */
    @Test
    public void otherWayDoesNothing() throws Exception {
        // Without a sign every channel would answer at once with the params error.
        assertEquals(List.of(), pay(4, "{}", 0));
    }
}
