/*
 * Lazily created singleton that hands out services by interface class, passing the lookup and its
 * services map to PayServiceFactory.
 */
package g.channel.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取支付服务的入口类
 * 
 */
public class PayServiceLocator {
	/**
	 * volatile lets the double-checked creation in getInstance publish a fully built object.
	 */
	private static volatile PayServiceLocator instance = null;
	private Map<Class, BaseService> services = new HashMap<Class, BaseService>();

	private PayServiceLocator() {
	}

	public static PayServiceLocator getInstance() {
		if (instance == null) {
			synchronized (PayServiceLocator.class) {
				if (instance == null) {
					instance = new PayServiceLocator();
				}
			}
		}
		return instance;
	}

	public <T extends BaseService> T getIService(Class<T> serviceClass) {
		return (T) PayServiceFactory.getCJPayService(services, serviceClass);
	}

	/**
	 * Returns null when the class cannot be loaded, built or cast; the exception is swallowed.
	 */
	private BaseService instantiate(String className) {
		BaseService object = null;
		try {
			object = (BaseService) Class.forName(className).newInstance();
		} catch (Exception e) {
		}
		return object;
	}
}
