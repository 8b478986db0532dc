/*
 * Pins how PayParams.parse reads an order's data object, under Robolectric so org.json works.
 * sdk_info fields land in named members, and trade_info's way overrides pay_way as the type. A
 * validation string is built only when trade_info exists.
 */
package g.channel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayParamsTest {

    @Test
    public void parseFillsFieldsAndBuildsValidateStr() {
        PayParams params = PayParams.parse("{\"data\":{\"pay_way\":3,\"sdk_info\":{\"sign\":\"S\",\"app_id\":\"a1\","
                + "\"appid\":\"wx9\",\"prepayid\":\"pp\"},\"trade_info\":{\"way\":1,\"amt\":\"5\",\"tt_sign\":\"x\"}}}");

        // The expected text holds trade_info's amt and way plus sdk_info's sign in key order, and
        // no tt_sign.
        assertEquals("amt=5&sign=S&way=1", params.validateStr);
        // type is 1 from trade_info's way, although pay_way says 3.
        assertEquals(1, params.type);
        assertEquals("a1", params.appId);
        // sdk_info's appid, not app_id, fills cmbAppId; app_id fills appId.
        assertEquals("wx9", params.cmbAppId);
        assertEquals("pp", params.prepayId);
    }

    @Test
    public void withoutTradeInfoTheWayIsPayWayAndNothingIsValidated() {
        // With only pay_way and sdk_info, the type falls back to pay_way 2.
        PayParams params = PayParams.parse("{\"data\":{\"pay_way\":2,\"sdk_info\":{\"sign\":\"S\"}}}");

        assertEquals(2, params.type);
        assertNull(params.validateStr);
    }
}
