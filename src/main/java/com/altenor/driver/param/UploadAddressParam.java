/*
 * Reports a position to "/pos/reportpos", mapping the longitude and latitude strings to "lng" and
 * "lat".
 */
package com.altenor.driver.param;

import java.util.Map;

public class UploadAddressParam extends BaseParam {
    public String longitude;
    public String latitude;

    @Override
    public Map<String, String> getParams() {
        params.put("lng", longitude);
        params.put("lat", latitude);

        return params;
    }

    @Override
    protected String getPath() {
        return "/pos/reportpos";
    }
}
