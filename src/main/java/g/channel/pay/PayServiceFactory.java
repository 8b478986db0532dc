/*
 * Lazily fills a service map owned by the caller. The first call, finding the map empty, registers
 * the WeChat and third-party services through their loaders, plus the Alipay and CMB services.
 * Every call then looks the requested interface up in the map.
 */
package g.channel.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the locator's map on first use and answers the service registered for a class.
 */
public class PayServiceFactory {

    public static synchronized BaseService getCJPayService(Map<Class, BaseService> services, Class serviceClass) {
        // Emptiness is the only guard: a map already holding any entry is never filled. The
        // class-level lock keeps two first calls from filling it twice.
        if (services.isEmpty()) {
            Map<Class, PayExecutor> executors = new HashMap<>();
            WxPayServiceLoader.initService(executors);
            ThirdPartyServiceLoader.initService(executors);
            executors.put(PayOrderListener.class, new AlipayPayService());
            executors.put(PayOrderObserver.class, new CmbPayService());
            services.putAll(executors);
        }
        // A class with no registered service gives null.
        return services.get(serviceClass);
    }
}
