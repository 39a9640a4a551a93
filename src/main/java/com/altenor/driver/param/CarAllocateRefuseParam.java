/*
 * Refuses a car transfer. allocateId is sent under "id" to "/car/allocate/refuse".
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateRefuseParam extends BaseParam {
    /**车辆调拨 id*/
    public String allocateId;
    private String  path="/car/allocate/refuse";
    @Override
    public Map<String, String> getParams() {
        params.put("id",allocateId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
