package g.channel.pay;

public interface AuthCallback {

    enum AuthResult {
        AUTH_SUCCESS,// 授权成功
        AUTH_ERROR,// 授权失败
        AUTH_CANCEL,// 授权取消
        LOGOUT_ACCOUNT,// 注销账户
        AUTHORIZED,//已授权
        WITHOUT_REAL_NAME,//未实名认证
        QUERY_AUTH_INFO_ERROR,//授权信息查询失败
    }


    /**
     * Handlers should cover all seven values, since several are neither success nor error.
     */
    void onAuthResult(AuthResult result);
}
