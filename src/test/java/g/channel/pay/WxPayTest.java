/*
 * Runs WeChat payments end to end under Robolectric with the WeChat OpenSDK. A WeChat package is
 * installed so the SDK will send, and the PayReq it sends is read back from the started activity's
 * intent. WeChat's answer is replayed by starting WxPayEntryActivity with a PayResp bundle. The
 * recorded callbacks are then compared for success, cancel, failure, ended or released sessions, a
 * refused request, a missing app, a wrong way and a missing sign.
 */
package g.channel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    /**
     * sign is a parameter so the missing-sign case can pass an empty one. The other fields are
     * fixed and checked back in the PayReq.
     */
    private static String sdkInfo(String prepayId, String sign) {
        return "{\"appid\":\"wx123\",\"partnerid\":\"p1\",\"prepayid\":\"" + prepayId + "\",\"noncestr\":\"n1\","
                + "\"timestamp\":\"1700000000\",\"sign\":\"" + sign + "\"}";
    }

    /** Installs a WeChat app with the certificate that the SDK checks and its pay entry. */
    private void installWeChat() throws Exception {
        // Reads the SDK's expected-signature constant through reflection, so the installed package
        // carries exactly the certificate the SDK compares against.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        // Without this package, isWXAppInstalled answers false, as isWXUnInstalledAnswersBothWays
        // shows.
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // Puts the pay entry class name under the meta-data key that the SDK reads from the WeChat
        // package.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Pays a way-1 order and returns the PayReq that reached WeChat. */
    private PayReq payThroughWeChat(String prepayId) throws Exception {
        installWeChat();
        recorder.pay(activity, Recorder.order(1, sdkInfo(prepayId, "S")));
        Intent sent = null;
        // The request may be started after pay returns, so the loop polls for a started activity
        // for up to five seconds instead of checking once.
        for (int i = 0; i < 500 && sent == null; i++) {
            Thread.sleep(10);
            sent = shadowOf(app).getNextStartedActivity();
        }
        // A null here means WeChat never got a request.
        assertNotNull(sent);
        PayReq req = new PayReq();
        // fromBundle rebuilds the request from the intent's extras, so the test sees the fields
        // WeChat would.
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** WeChat's answer: the intent with which it starts the entry activity. */
    private Intent answer(int errCode, String prepayId) {
        // Building the answer as the SDK's own PayResp lets toBundle write the keys the entry
        // activity parses. prepayId repeats the request's.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The extras give the message content, SDK version, sending package and command type.
        // _mmessage_checksum gets the result of b.a over that same content, version and package.
        return new Intent(app, WxPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "pay")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a("pay", 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
    }

    private void deliver(Intent answer) {
        // Only create is run; the tests expect the answer to be handled by then.
        Robolectric.buildActivity(WxPayEntryActivity.class, answer).create();
    }

    @Test
    public void wayOneOrderReachesWeChatAndPaidAnswerSucceeds() throws Exception {
        PayReq req = payThroughWeChat("pp-paid");

        // Every PayReq field comes from sdk_info except packageValue, which is the fixed
        // Sign=WXPay.
        assertEquals(List.of("wx123", "p1", "pp-paid", "n1", "1700000000", "S", "Sign=WXPay"),
                List.of(req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.sign, req.packageValue));

        deliver(answer(0, "pp-paid"));
        // An errCode of 0 gives success 0 and raw_code 0.
        assertEquals(List.of("success 0", "data {\"code\":0,\"raw_code\":\"0\"}"), recorder.events);
    }

    @Test
    public void cancelledAnswerToRunningEntryCancelsAndStartsTheThirdApp() throws Exception {
        payThroughWeChat("pp-cancel");
        // The session is told to start another app after the answer, using the intent URI whose
        // package the test checks later.
        WxPaySession session = (WxPaySession) WxSessionManager.inst().currentSession();
        session.setNeedBackToThirdApp(true);
        session.setThirdAppTaskIntent("intent:#Intent;component=com.example.game/.MainActivity;end");

        // A running entry activity gets the answer through onNewIntent.
        WxPayEntryActivity entry = Robolectric.buildActivity(WxPayEntryActivity.class).create().newIntent(answer(-2, "pp-cancel")).get();
        Intent third = shadowOf(entry).getNextStartedActivity();

        // An errCode of -2 gives cancel 104 and data code 2.
        assertEquals(List.of("cancel 104", "data {\"code\":2,\"raw_code\":\"-2\"}"), recorder.events);
        assertEquals("com.example.game", third.getComponent().getPackageName());
    }

    @Test
    public void otherErrCodeFailsAndEndedOrReleasedSessionReportsNothing() throws Exception {
        payThroughWeChat("pp-failed");
        deliver(answer(-1, "pp-failed"));
        // An errCode of -1 is expected to give failure 102 and data code 1.
        assertEquals(List.of("failure 102", "data {\"code\":1,\"raw_code\":\"-1\"}"), recorder.events);

        // Clearing keeps the earlier failure out of the final check that nothing more is recorded.
        recorder.events.clear();
        WxPayService service = PayServiceLocator.getInstance().getIService(WxPayService.class);
        payThroughWeChat("pp-ended");
        // Ending the current session right after the request means the success answer delivered
        // next is expected to report nothing.
        service.endSession();
        deliver(answer(0, "pp-ended"));
        payThroughWeChat("pp-released");
        // Releasing is expected to have the same effect as ending.
        service.releasePaySession();
        deliver(answer(0, "pp-released"));
        // An empty list shows that neither answer reached the callbacks, although both carried
        // success.
        assertEquals(List.of(), recorder.events);
    }

    @Test
    public void requestThatWeChatRefusesFails() throws Exception {
        installWeChat();
        // The SDK sends no PayReq without a nonce.
        recorder.pay(activity, Recorder.order(1, sdkInfo("pp-refused", "S").replace("\"n1\"", "\"\"")));

        // The failure is asynchronous, so the test awaits two events; raw_code is expected to be
        // -3.
        assertEquals(List.of("failure 102", "data {\"code\":1,\"raw_code\":\"-3\"}"), recorder.awaitEvents(2));
    }

    @Test
    public void weChatNotInstalledShowsTextAndCodeThree() throws Exception {
        // No installWeChat here, and the events are checked without waiting, so the not-installed
        // error is expected synchronously. It comes with code 3 and the same text as msg in the
        // data.
        recorder.pay(activity, Recorder.order(1, sdkInfo("pp-none", "S")));

        String text = activity.getString(com.bytedance.ttgame.channel.R.string.cj_pay_wx_not_installed);
        assertEquals(List.of("error " + text, "data " + new JSONObject().put("code", 3).put("msg", text)), recorder.events);
    }

    @Test
    public void otherWayToWeChatServiceGivesCodeFour() throws Exception {
        installWeChat();
        // Calls the WeChat service directly with a way-2 order, skipping the router, so the WeChat
        // path itself is expected to refuse the way with code 4.
        PayServiceLocator.getInstance().getIService(WxPayService.class)
                .executePay(activity, "order-1", Recorder.order(2, sdkInfo("pp-way2", "S")), recorder, recorder, recorder, recorder);

        String text = activity.getString(com.bytedance.ttgame.channel.R.string.cj_pay_wx_unsupport);
        assertEquals(List.of("error " + text, "data " + new JSONObject().put("code", 4).put("msg", text)), recorder.events);
    }

    @Test
    public void missingSignShowsParamsError() throws Exception {
        installWeChat();
        // An empty sign gives only the params error, with no data callback, unlike the other early
        // failures.
        recorder.pay(activity, Recorder.order(1, sdkInfo("pp-nosign", "")));

        assertEquals(List.of("error " + activity.getString(com.bytedance.ttgame.channel.R.string.cj_pay_params_error)), recorder.events);
    }

    @Test
    public void isWXUnInstalledAnswersBothWays() throws Exception {
        WxPayService service = PayServiceLocator.getInstance().getIService(WxPayService.class);
        // Before installWeChat no package exists, so the service answers true; after it, false.
        assertTrue(service.isWXUnInstalled(activity, "wx123"));
        installWeChat();
        assertFalse(service.isWXUnInstalled(activity, "wx123"));
    }
}
