/*
 * Requests "/car/params" and carries only the entries that the BaseParam constructor copied from
 * DeviceInfo.
 */
package com.altenor.driver.param;

import java.util.Map;

public class AddCarParam extends BaseParam {
    private String path = "/car/params";

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
