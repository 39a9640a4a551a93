/*
 * Requests "/car/allocate/avals". getParams returns the shared map without calling
 * ProductListParam's getParams.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarAllocateAvalsParam extends ProductListParam {


    private final String  path="/car/allocate/avals";
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
