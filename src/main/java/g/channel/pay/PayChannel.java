/*
 * Contract for a payment channel that is started, given its result and released, plus shared
 * result codes and type numbers.
 */
package g.channel.pay;

public interface PayChannel {
	int RESULT_SUCCEED = 0;
	int RESULT_FAILED = 1;
	int RESULT_CANCELED = 2;
	int RESULT_UN_INSTALLED = 3;
	int RESULT_UN_SUPPORTED = 4;

	int TYPE_WEIXIN = 1;
	int TYPE_ALIPAY = 2;
	int TYPE_CMB = 3;

	void start() throws PayException;

	void notifyResult(String result);

	void release();
}
