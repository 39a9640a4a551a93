/*
 * Requests "/driver/employers/aval" and returns the shared map without calling ProductListParam's
 * getParams.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverEmployersAvalParam extends ProductListParam {

    private  String path="/driver/employers/aval";
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
