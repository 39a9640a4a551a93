/*
 * Requests "/employee/logout" with only the device entries from the BaseParam constructor.
 */
package com.altenor.driver.param;

import java.util.Map;

public class EmployeLlogout extends BaseParam {
    private String path = "/employee/logout";

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
