/*
 * Requests "/driver/employers/wait". getParams is inherited unchanged from ProductListParam.
 */
package com.altenor.driver.param;

public class DriverEmployersWaitParam extends ProductListParam {

    private  String path="/driver/employers/wait";

    @Override
    protected String getPath() {
        return path;
    }
}
