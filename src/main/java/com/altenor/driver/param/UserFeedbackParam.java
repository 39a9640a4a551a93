/*
 * Sends one feedback string to "/employee/feedback" under the key "feedback".
 */
package com.altenor.driver.param;

import java.util.Map;

public class UserFeedbackParam extends BaseParam {
    public String feedback;

    private String apiPath = "/employee/feedback";

    @Override
    public Map<String, String> getParams() {
        params.put("feedback", feedback);

        return params;
    }

    @Override
    protected String getPath() {
        return apiPath;
    }
}
