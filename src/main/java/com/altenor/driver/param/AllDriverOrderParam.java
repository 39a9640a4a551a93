/*
 * Lists a driver's invoices filtered by state. ProductListParam's getParams fills the map first,
 * then "state" is added, for "/invoice/driver/alllist".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AllDriverOrderParam extends ProductListParam {

    /**司机订单列表 司机全部订单状态参数*/
    public String state;
   @Override
    public Map<String, String> getParams() {
        super.getParams();
        params.put("state",state);
        return params;
    }

    @Override
    protected String getPath() {
        return "/invoice/driver/alllist";
    }
}
