/*
 * Lists the companies for a target city code during a car transfer, through
 * "/car/allocate/companys", after ProductListParam's entries are added.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateCompanysParam extends ProductListParam {

    /**车辆调拨 目的城市编码*/
    public int cityId;
    private final String path="/car/allocate/companys";
    @Override
    public Map<String, String> getParams() {
        super.getParams();
        // cityId is an int, so an unset field is sent as the string "0".
        params.put("cityid",String.valueOf(cityId));
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
