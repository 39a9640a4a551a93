/*
 * Sends invitationId as "invitationid" to "/driver/delinv", the same path as DriverDelinvParam.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverDelinParam extends ProductListParam {
    /**待办绑定司机请求 邀请id*/
    public String invitationId;
    private  String path="/driver/delinv";
    @Override
    public Map<String, String> getParams() {
        // ProductListParam's entries go in first, which DriverDelinvParam does not do.
        super.getParams();
        params.put("invitationid", invitationId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
