/*
 * Holds the server address, aliases and pinning settings as mutable static fields, and builds the
 * HTTPS base and upload URLs from baseHost. Its static block applies AppConfig.environment when
 * the class loads, so the pin and pinned hostname are filled in before first use whenever pinning
 * is enabled.
 */
package com.altenor.driver.constants;

public class ServerConfig {

    /**
     * 正式服务器地址.
     */
    public static String host = "www.logistics.example";

    /**
     * 服务器别名.
     */
    public static String hostAlias = "";

    /**
     * 自定义服务器地址.
     */
    public static String serverAddress = "203.0.113.10:8087";

    /**
     * 自定义服务器别名.
     */
    public static String serverAlias = "";

    /**
     * 基础服务器地址.
     */
    public static String baseHost = host;

    /**
     * 基础服务器别名.
     */
    public static String baseHostAlias = "";

    /**
     * 服务器证书指纹(fingerprint)用于SslPinning
     */
    public static String certificatePin = null;

    /**
     * pinned hostname
     */
    public static String pinnedHostname = null;

    // 按默认环境初始化证书配置
    static {
        applyEnvironment(AppConfig.environment);
    }

    /**
     * 返回服务器地址.
     *
     * @return 服务器地址
     */
    public static String getBaseUrl() {
        return "https://" + baseHost;
    }

    /**
     * @param environment 服务器环境
     */
    public static void applyEnvironment(Env environment) {
        AppConfig.environment = environment;

        if (AppConfig.httpsPinningEnabled) {
            // Only null values are rejected; with pinning off nothing is checked, the pin fields
            // keep their earlier values, and only the environment switches.
            if (environment.getCertificatePin() == null || environment.getPinnedHostname() == null) {
                throw new IllegalArgumentException("Empty https pinning or hostname");
            }
            certificatePin = environment.getCertificatePin();
            pinnedHostname = environment.getPinnedHostname();
        }
    }

    public static String getUploadUrl() {
        return ServerConfig.getBaseUrl() + "/image/upload?token=YOUR_UPLOAD_TOKEN";
    }

}
