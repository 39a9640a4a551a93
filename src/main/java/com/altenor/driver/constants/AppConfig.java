package com.altenor.driver.constants;

/**
 * Field order matters: useBaseHost loads ServerConfig, whose static block reads environment and
 * httpsPinningEnabled, so they are declared above it.
 */
public class AppConfig {
    /**
     * 是否启用Mock访问本地测试.
     */
    public static boolean mockEnabled = false;


    /**
     * 服务器环境.
     */
    public static Env environment = Env.UAT;

    /**
     * 是否启用Tls证书校验.
     */
    public static boolean httpsPinningEnabled = true;

    /**
     * 是否使用基础服务器.
     */
    public static boolean useBaseHost = ServerConfig.baseHost
            .equals(ServerConfig.serverAddress);

    public static boolean debugMode = false;

    /**
     * 强制更新.
     */
    public static boolean forceUpdate = false;
}
