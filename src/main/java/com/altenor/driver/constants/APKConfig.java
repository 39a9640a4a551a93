/*
 * Holds global build switches whose field defaults are overwritten by the static block, when the
 * class loads, according to the fixed apkFlavor.
 */
package com.altenor.driver.constants;

public class APKConfig {

    public static boolean isProduct = false;

    public static boolean debugMode = true;

    public static Env env = Env.UAT;

    public static boolean logEnabled = true;

    public static boolean mockEnabled = false;

    public static boolean testFlag = false;

    public static final APK apkFlavor = APK.UAT;

    static {
        // Field initializers run before this block, so each branch's values win; the PRODUCT
        // branch leaves testFlag at its default, and UAT turns mockEnabled on.
        switch (apkFlavor) {
            case PRODUCT:
                debugMode = false;
                isProduct = true;
                env = Env.PRODUCT;
                logEnabled = true;
                mockEnabled = false;
                break;
            case UAT:
                debugMode = true;
                isProduct = false;
                env = Env.UAT;
                testFlag = false;
                logEnabled = true;
                mockEnabled = true;
                break;
            default:
                break;
        }
    }


    public enum APK {
        PRODUCT, UAT;
    }
}
