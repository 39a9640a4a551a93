/*
 * Serializable record of the logged-in user's role, verification, account status, phone, session
 * token, avatar and points. storageKey is a shared mutable static that names where this record is
 * stored.
 */
package com.altenor.driver.entity;

import java.io.Serializable;

public class UserVo implements Serializable {

    // 登录用户信息的存储键
    public static String storageKey = "USERVO";

    // 用户角色
    public int userRole = 0;

    /**
     * 资料是否完善
     */
    public boolean isVerified = false;

    // 账户状态
    public int accountStatus = 0;

    // 手机号码.
    public String phoneNumber;

    // 当前登录session.
    public String sessionToken;

    // 头像
    public String avatarUrl;

    /**
     * 积分
     */
    public int pointsBalance = 0;

    /**
     * 交易密码状态
     */
    public String statusCode = "0";
}
