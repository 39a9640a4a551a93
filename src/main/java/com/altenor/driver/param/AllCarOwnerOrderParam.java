/*
 * Lists orders filtered by state. ProductListParam's getParams fills the map first, then "state"
 * is added, for "/order/empall".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AllCarOwnerOrderParam extends ProductListParam {

    /**全部订单 状态*/
    public String state;

    @Override
    public Map<String, String> getParams() {
        super.getParams();
        params.put("state",state);
        return params;
    }

    @Override
    protected String getPath() {
        return "/order/empall";
    }
}
