/*
 * Sends an existing transfer's id under "id" to "/car/allocate/again". Its path field is
 * package-private and final.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateAgainParam extends BaseParam {

    /**车辆调拨 id */
    public String allocateId;
    final String path = "/car/allocate/again";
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
