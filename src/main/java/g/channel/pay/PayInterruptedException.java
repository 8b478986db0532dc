/*
 * Checked exception type with no state beyond that of Exception.
 */
package g.channel.pay;

public class PayInterruptedException extends Exception{
	private static final long serialVersionUID = -3470867146782854871L;

}
