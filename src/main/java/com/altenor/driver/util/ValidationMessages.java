/*
 * Shared mutable error texts shown for a wrong phone number or code.
 */
package com.altenor.driver.util;

public class ValidationMessages {

    /**
     * 手机错误提示
     */
    public static String phoneError = "手机号有误,请重新输入";

    /**
     * 验证码错误提示
     */
    public static String codeError = "验证码有误,请重新输入";

}
