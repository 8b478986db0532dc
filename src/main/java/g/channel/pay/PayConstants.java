/*
 * Holds payment result codes and user-facing message strings shared by the payment code.
 */
package g.channel.pay;

/**
 * 支付相关静态常量
 * 
 */
public class PayConstants {

	// 支付结果码
	public static final int CJ_PAY_RESULT_SUCCEED = 0;
	/**
	 * Non-success codes run from 101 to 104, so they do not overlap the 0 to 4 channel results in
	 * PayChannel.
	 */
	public static final int CJ_PAY_RESULT_PROCESSING = 101;
	public static final int CJ_PAY_RESULT_FAILED = 102;
	public static final int CJ_PAY_RESULT_TIMEOUT = 103;
	public static final int CJ_PAY_RESULT_CANCELED = 104;

	// 提示消息内容
	public static final String CJ_PAY_FAILED = "支付失败";
	public static final String CJ_PAY_PARAMS_ERROE = "参数错误";
	public static final String CJ_PAY_WX_UNINSTALL = "尚未安装微信，请选择其他支付方式"; // 未安装微信
	public static final String CJ_PAY_WX_UNSUPPORT = "App不兼容微信";
	public static final String CJ_PAY_UNINSTALL_WX = "未安装微信";

	public static final String CJ_PAY_ENTER_INFO = "您即将进入招行页面";

}
