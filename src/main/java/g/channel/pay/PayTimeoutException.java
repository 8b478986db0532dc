/*
 * Checked exception type with no fields beyond those of Exception.
 */
package g.channel.pay;

public class PayTimeoutException extends Exception{
	private static final long serialVersionUID = 5091118069871535409L;
}
