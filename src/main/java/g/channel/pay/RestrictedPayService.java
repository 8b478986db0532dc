/*
 * Service contract for opening a restricted page from an Activity, configured by a JSON object.
 */
package g.channel.pay;

import android.app.Activity;

import org.json.JSONObject;

public interface RestrictedPayService extends BaseService {

	/**
	 * 启动受限页面。
	 * 
	 * @param context
	 *        上下文对象，请传递 Activity。
	 * 
	 */
	void startRestrictedActivity(Activity context, JSONObject jsonObject);
}
