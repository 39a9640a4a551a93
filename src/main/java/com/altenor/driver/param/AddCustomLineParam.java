/*
 * Adds a custom route between two cities. The start and end city codes go out as "begcityid" and
 * "endcityid" to "/demandmade/add".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AddCustomLineParam  extends BaseParam{

    /**添加定制线路 出发城市编码*/
    public String begCityId;
    /**添加定制线路 到达城市编码*/
    public String  endCityId;
    @Override
    public Map<String, String> getParams() {
        params.put("begcityid",begCityId);
        params.put("endcityid",endCityId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/demandmade/add";
    }
}
