/*
 * Sends invitationId as "invitationid" to "/driver/delinv". The map holds only the device entries
 * and this key.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverDelinvParam extends BaseParam {

    /**待办邀请为车队队员请求 邀请id*/
    public String invitationId;
    private  String path="/driver/delinv";
    @Override
    public Map<String, String> getParams() {
        params.put("invitationid", invitationId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
