/*
 * Invites a driver by phone number. driverPhone is sent as "driverphone" to the path held in the
 * path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverInvitationParam extends BaseParam {

    /**绑定司机请求 司机手机号*/
    public String driverPhone;
    private  String path="/driver/invitation";
    @Override
    public Map<String, String> getParams() {
        params.put("driverphone", driverPhone);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
