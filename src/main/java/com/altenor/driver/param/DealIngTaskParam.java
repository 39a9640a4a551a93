/*
 * Requests "/order/empings". getParams is inherited unchanged from ProductListParam.
 */
package com.altenor.driver.param;

public class DealIngTaskParam extends ProductListParam {
    @Override
    protected String getPath() {
        return "/order/empings";
    }
}
