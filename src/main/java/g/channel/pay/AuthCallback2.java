/*
 * Callback interface that receives an authorization result as a string map.
 */
package g.channel.pay;

import java.util.Map;

public interface AuthCallback2 {
	void onAuthResult(Map<String,String> result);
}
