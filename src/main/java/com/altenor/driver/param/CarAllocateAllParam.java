/*
 * Lists car transfers filtered by source and states, through "/car/allocate/all".
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateAllParam extends ProductListParam {
    /**全部调拨 来源*/
    public String source;
    /**全部调拨 状态*/
    public String states;
    private final String path = "/car/allocate/all";

    @Override
    public Map<String, String> getParams() {
        params.put("source",source);
        params.put("states",states);
        return super.getParams();
    }

    @Override
    protected String getPath() {
        return path;
    }
}
