/*
 * Reports whether payment succeeded, whether the order status still needs querying, and an error
 * message.
 */
package g.channel.pay;

public interface ConfirmResultCallback {
    public void onResult(boolean paySuccess, boolean needQueryOrderStatus, String errMsg);
}
