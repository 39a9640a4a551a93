/*
 * Requests an SMS verification code. The phone field is sent as "phone" to "/employee/sendsms",
 * and a null phone is still sent as a null entry.
 */
package com.altenor.driver.param;

import java.util.Map;

public class IdentifyCodeParam extends BaseParam {

    /**发送验证码 手机号*/
    public String phone ;

    private String path="/employee/sendsms";
    @Override
    public Map<String, String> getParams() {
        params.put("phone",phone);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
