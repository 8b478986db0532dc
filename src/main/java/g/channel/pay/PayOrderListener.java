/*
 * Marker interface that adds no members to PayExecutor.
 */
package g.channel.pay;

public interface PayOrderListener extends PayExecutor {

}
