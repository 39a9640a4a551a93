/*
 * Lists cars filtered by state. ProductListParam's getParams fills the map first, then "state" is
 * added, for the path held in the path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarListParam extends ProductListParam {
    /**车辆列表 状态参数*/
    public String state;
    private  String path="/car/emplist";

    @Override
    public Map<String, String> getParams() {
         super.getParams();
        params.put("state",state);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
