/*
 * Requests "/demandmade/emplist" with only the device entries from the BaseParam constructor.
 */
package com.altenor.driver.param;

import java.util.Map;

public class GetCustomLineParam extends BaseParam{
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected String getPath() {
        return "/demandmade/emplist";
    }
}
