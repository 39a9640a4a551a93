/*
 * Requests "/car/employerscar" and returns the shared map without calling ProductListParam's
 * getParams.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarEmployerscarPar extends ProductListParam {

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return "/car/employerscar";
    }
}
