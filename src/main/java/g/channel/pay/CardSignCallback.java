/*
 * Start and end notices, each end with an action string, for card signing and for trade
 * confirmation.
 */
package g.channel.pay;

public interface CardSignCallback {
    void onCardSignStart();
    void onCardSignEnd(String action);
    void onTradeConfirmStart();
    void onTradeConfirmEnd(String action);
}
