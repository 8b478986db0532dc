/*
 * Callback with one method, reporting as a boolean whether an unbind succeeded.
 */
package g.channel.pay;

public interface StateCallback {
    public void onGetState(boolean unbindSuccess);
}
