/*
 * Requests "/driver/managelist". getParams only calls ProductListParam's version and returns the
 * shared map.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverManagelistParam extends ProductListParam {

    private  String path="/driver/managelist";

    @Override
    public Map<String, String> getParams() {
        super.getParams();
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
