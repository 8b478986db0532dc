/*
 * Dispatches a payment request to one of three channel services, chosen by the type read from the
 * request parameters. It keeps no state: each call looks up its target from PayServiceLocator and
 * passes the caller's arguments straight through.
 */
package g.channel.pay

import android.content.Context
import g.channel.pay.PayExecutor.EnterToastCallback
import g.channel.pay.PayExecutor.ErrorInfoCallback
import g.channel.pay.PayExecutor.PayDataCallback
import g.channel.pay.PayExecutor.PayResultCallback
import org.json.JSONObject

/**
 * 支付服务统一入口，用于根据订单信息调用对应支付拓展
 */
@ServiceRegistration
class PayRouter : ThirdPartyPaymentService {
    // 第三方支付参数为透传，直接由支付拓展处理

    override fun executePay(
        context: Context?,
        orderNo: String?,
        params: JSONObject?,
        resultCallback: PayResultCallback?,
        infoCallback: ErrorInfoCallback?,
        toastCallback: EnterToastCallback?,
        dataCallback: PayDataCallback?
    ) {
        // Parsing serves only to read type; the untouched params object is what gets forwarded.
        // Null params becomes the text "null" through Kotlin's nullable toString.
        val payParams = PayParams.parse(params.toString())
        // Only the observer channel receives the enter-toast callback
        when (payParams.type) {
            // The service is fetched from the locator singleton on every call, not cached in this
            // class.
            PayChannel.TYPE_WEIXIN -> PayServiceLocator.getInstance()
                .getIService(WxPayService::class.java)
                .executePay(
                    context,
                    orderNo,
                    params,
                    resultCallback,
                    infoCallback,
                    null,
                    dataCallback
                )

            PayChannel.TYPE_ALIPAY -> PayServiceLocator.getInstance()
                .getIService(PayOrderListener::class.java)
                .executePay(
                    context,
                    orderNo,
                    params,
                    resultCallback,
                    infoCallback,
                    null,
                    dataCallback
                )

            // Any type matching none of these three falls to the empty else, so no callback fires
            // for it here.
            PayChannel.TYPE_CMB -> PayServiceLocator.getInstance()
                .getIService(PayOrderObserver::class.java)
                .executePay(
                    context,
                    orderNo,
                    params,
                    resultCallback,
                    infoCallback,
                    toastCallback,
                    dataCallback
                )

            else -> {
            }
        }
    }

    /**
     * Does nothing, and no channel service is told of this call.
     */
    override fun releasePaySession() {

    }
}
