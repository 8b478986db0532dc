/*
 * Stand-in for CMB's pay SDK, which no registry serves and which pays only through CMB's app or
 * servers, which these machines lack. It pays nothing: pay answers UNPAID unless a test's own call
 * to setRespCode sets another answer.
 */
package cmbapi;

import android.app.Activity;

public class CMBApi {

    public static final String PAID = "0";
    public static final String CANCELLED = "-2";
    public static final String UNPAID = "-1";

    private static String respCode = UNPAID;

    public CMBApi(Activity activity, String appId) {
    }

    /** For tests only: the code that later payments answer with. */
    public static void setRespCode(String code) {
        respCode = code;
    }

    /** Pays the request through the CMB app, or the page at url without it; answers the response code. */
    public String pay(String requestData, String url) {
        return respCode;
    }
}
