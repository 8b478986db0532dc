/*
 * Puts a PayExecutor, created by reflection, under the ThirdPartyPaymentService key. createService
 * needs a public no-argument constructor and returns null on any failure; that null is still
 * passed to put.
 */
package g.channel.pay;

import java.util.Map;

public class ThirdPartyServiceLoader {

    public static void initService(Map<Class, PayExecutor> serviceMap){
        serviceMap.put(ThirdPartyPaymentService.class,
                createService("g.channel.pay.PayRouter"));
    }

    private static PayExecutor createService(String serviceImplName) {
        PayExecutor service = null;
        try {
            Class<?> implClass = Class.forName(serviceImplName);
            service = (PayExecutor) implClass.newInstance();
        } catch (Exception e) {
            // 加载失败时返回 null
        }
        return service;
    }
}
