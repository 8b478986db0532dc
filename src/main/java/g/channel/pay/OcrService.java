/*
 * Starts OCR with page, output and check options passed as strings, and returns results to an
 * ImageResultCallback.
 */
package g.channel.pay;

import android.content.Context;

public interface OcrService extends BaseService {

    public void startOCR(Context context, String orientation, String pageId, String outputMode, String isCutImgStr, String isCheck, String processInfo, String authCheckUrl,ImageResultCallback callBack);
}
