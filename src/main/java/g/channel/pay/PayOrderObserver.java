/*
 * Another PayExecutor subtype that declares no members of its own.
 */
package g.channel.pay;

public interface PayOrderObserver extends PayExecutor{
    
}
