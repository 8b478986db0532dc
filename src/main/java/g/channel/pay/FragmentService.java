/*
 * Supplies card-info fragments by index with a bundle and callback, and animates them in or out.
 * Also reports whether a fragment is querying, and starts the update-card-info activity with JSON
 * initial params.
 */
package g.channel.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public interface FragmentService extends BaseService {
     public Fragment getFragment(int index, Bundle bundle, FragmentCallback callBack);

    public void inOrOutWithAnimation(Fragment fragment, boolean isInOrOut, boolean duration);

    public boolean getIsQueryConnecting(Fragment fragment);

    public FragmentCallback getCallBack();

    public void startUpdateCardInfoActivity(Context context, JSONObject initParams, FragmentCallback callBack);

}
