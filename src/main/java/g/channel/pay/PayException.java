/*
 * Checked payment exception that carries one integer, errResId, with no message or cause.
 */
package g.channel.pay;

public class PayException extends Exception {

	private static final long serialVersionUID = 2553530176596096710L;
	
	private int errResId;
	
	public PayException(int errResId){
		super();
		this.errResId = errResId;
	}
	
	public int getErrResId(){
		return this.errResId;
	}
}
