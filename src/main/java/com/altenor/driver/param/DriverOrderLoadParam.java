/*
 * Marks a dispatched invoice at the load step. orderId is sent under "id" to "/invoice/load".
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverOrderLoadParam extends BaseParam {

    /**订单派送表id*/
    public String orderId;

    @Override
    public Map<String, String> getParams() {
        params.put("id",orderId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/invoice/load";
    }
}
