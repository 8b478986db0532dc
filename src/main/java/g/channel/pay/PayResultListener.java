package g.channel.pay;

/**
 * 支付结果转接口，各种支付回调，最终都  notify 到这里。
 */
public interface PayResultListener {
    /**
     * payResult is 0 for success, 1 for failure and 2 for cancel; code is the raw code from the
     * channel.
     */
    void onPayResult(int payResult, String code);
}
