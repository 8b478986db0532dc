/*
 * Checks that WxPayTask, given no order, reports the params error text through its error callback.
 */
package g.channel.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.ttgame.channel.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxPayTaskTest {

    @Test
    public void noOrderShowsTheParamsErrorText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> errors = new ArrayList<>();

        // The other three callbacks are null, so the path is also required to call none of them.
        new WxPayTask(activity, "wx123", null, null, (context, msg) -> errors.add(msg), null, null).executePay();

        assertEquals(List.of(activity.getString(R.string.cj_pay_params_error)), errors);
    }
}
