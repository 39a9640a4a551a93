/*
 * Refuses an invitation. invitationId is sent as "invitationid" to the path held in the path
 * field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverRefuseParam  extends BaseParam{

    public String invitationId;
    private  String path="/driver/refuse";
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
