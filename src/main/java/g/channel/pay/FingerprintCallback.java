/*
 * Progress notices for a fingerprint step and for trade confirmation, including its success.
 */
package g.channel.pay;

public interface FingerprintCallback {
    void onFingerprintStart();
    void onFingerprintEnd(String action);
    void onTradeConfirmStart();
    void onTradeConfirmSuccessful();
    void onTradeConfirmEnd(String s);
}
