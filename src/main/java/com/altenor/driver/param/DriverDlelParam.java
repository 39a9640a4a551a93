/*
 * Removes a bound driver. driverId is sent under the generic key "id" to the path held in the path
 * field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverDlelParam extends BaseParam {

    /**删除绑定司机请求 司机id*/
    public String driverId;
    private  String path="/driver/del";
    @Override
    public Map<String, String> getParams() {
        params.put("id",driverId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
