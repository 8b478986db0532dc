/*
 * Callback for a string result, with "1" and "0" constants for service success and failure.
 */
package g.channel.pay;

public interface CommonCallback {

    public static final String SERVICE_SUCCESS = "1";
    public static final String SERVICE_FAILED = "0";

    public void onResult(String params);
}
