package g.channel.pay;

/**
 * How to read data depends on outputMode.
 */
public interface ImageResultCallback {
    /**
     * 图片识别回调
     *
     * @param outputMode 输出方式
     * @param data       识别结果
     */
    void onResult(String outputMode, byte[] data);
}
