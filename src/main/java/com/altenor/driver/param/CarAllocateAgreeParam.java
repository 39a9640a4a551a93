/*
 * Agrees to a car transfer. allocateId is sent under "id" to "/car/allocate/agree", the same key
 * the refuse request uses.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateAgreeParam extends BaseParam {

    /**车辆调拨 id*/
    public String allocateId;
    private String  path="/car/allocate/agree";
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
