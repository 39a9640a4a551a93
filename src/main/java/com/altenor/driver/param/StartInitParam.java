/*
 * Collects startup values and writes them into the inherited map for "/start/init": version,
 * coordinate, token, user agent, system version and device type. Some keys are short, such as "x"
 * and "ua". apiPath is public, so callers can replace the path.
 */
package com.altenor.driver.param;

import java.util.Map;

public class StartInitParam extends BaseParam {
    public String version;
    public String coordX;
    public String token;
    public String userAgent;
    public String sysVersion;
    public String deviceType;

    public String apiPath = "/start/init";

    @Override
    public Map<String, String> getParams() {
        params.put("version", version);
        params.put("x", coordX);
        params.put("token", token);
        params.put("ua", userAgent);
        params.put("sysversion", sysVersion);
        params.put("devicetype", deviceType);

        return params;
    }

    @Override
    protected String getPath() {
        return apiPath;
    }


}
