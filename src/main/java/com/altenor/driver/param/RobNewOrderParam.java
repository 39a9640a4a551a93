/*
 * Builds the grab-list request for "/demand/grablist", adding mode, category, take time and dump
 * time after the paging values.
 */
package com.altenor.driver.param;

import java.util.Map;

public class RobNewOrderParam extends ProductListParam {
    public String categoryId;
    public String modeId;
    public String takeTime;
    public String dumpTime;

    @Override
    public Map<String, String> getParams() {
        // The parent fills the paging keys into the same params map and returns that same map, so
        // its return value can be ignored here.
        super.getParams();

        params.put("modeid", modeId);
        params.put("categoryid", categoryId);
        params.put("taketime", takeTime);
        params.put("dumptime", dumpTime);

        return params;
    }

    @Override
    protected String getPath() {
        return "/demand/grablist";
    }
}
