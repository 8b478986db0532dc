package g.channel.pay;

/**
 *
 * 第三方支付合作伙伴
 */
public interface ThirdPartyPaymentService extends PayExecutor {

}
