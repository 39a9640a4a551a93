/*
 * Sends a phone number and SMS code to "/employee/logincode", putting them in the inherited map as
 * "phone" and "smscode".
 */
package com.altenor.driver.param;

import java.util.Map;

public class TestVerificationCodeParam extends BaseParam {
    public String phone;
    public String smsCode;

    private String apiPath = "/employee/logincode";

    @Override
    public Map<String, String> getParams() {
        params.put("phone", phone);
        params.put("smscode", smsCode);


        return params;
    }

    @Override
    protected String getPath() {
        return apiPath;
    }
}
