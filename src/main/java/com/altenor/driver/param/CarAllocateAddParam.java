/*
 * Starts a car transfer to a company. carId and companyId go out as "carid" and "companyid" to the
 * path held in the final path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateAddParam extends BaseParam {

    /**车辆调拨 车辆id*/
    public String carId;
    /**车辆调拨 公司id*/
    public String companyId;
    private final String path = "/car/allocate/add" ;

    @Override
    public Map<String, String> getParams() {
        params.put("carid",carId);
        params.put("companyid",companyId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
