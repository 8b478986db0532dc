/*
 * String constants for an annotation type name, a service package, and an index class suffix and
 * name; nothing in this file reads them.
 */
package g.channel.pay;

public class ServiceConstants {
    public static final String ANNOTATION_TYPES = "com.android.ttcjpaysdk.base.service.annotation.CJPayService";

    public static final String CJPAY_SERVICE_PACKAGENAME = "com.android.ttcjpaysdk.base.service";

    public static final String CJPAY_SERVICE_SUFFIX = "$$CJPayService$$Index";

    public static final String CJPAY_SERVICE_CLASSNAME = "CJPayService$$Index";


}
