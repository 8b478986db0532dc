package g.channel.pay;

import org.json.JSONObject;

/**
 * Both success and failure arrive as JSON objects.
 */
public interface JsonCallback {
    /**
     * @param response 接口返回的json
     */
    void onResponse(JSONObject response);

    /**
     * @param error 错误信息
     */
    void onFailure(JSONObject error);
}
