/*
 * Holds the API base address, read from the cloud.api system property with a fixed fallback, and
 * one process-wide request token.
 */
package core.constant;

public class ServerConstant {
    /**
     * 服务器公共Api地址
     */
    public static final String BASE_API = System.getProperty("cloud.api", "https://cloud-api.example");

    /**
     * 用户签名，将签名放入这个地方就可以发送请求
     */
    private static String token = "";

    public static String getToken() {
        return ServerConstant.token;
    }

    /**
     * The field is static, so this replaces the token for every caller in the JVM.
     */
    public static void setToken(String token) {
        ServerConstant.token = token;
    }

}
