/*
 * Puts a PayExecutor, created by reflection, under the WxPayService key. createService needs a
 * public no-argument constructor and returns null on any failure; that null is still passed to
 * put.
 */
package g.channel.pay;

import java.util.Map;

public class WxPayServiceLoader {

    public static void initService(Map<Class, PayExecutor> serviceMap){
        serviceMap.put(WxPayService.class,
                createService("g.channel.pay.WxPayServiceImpl"));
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
