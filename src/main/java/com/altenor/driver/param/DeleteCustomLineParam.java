/*
 * Deletes a custom route. lineId is sent under "id" to "/demandmade/del".
 */
package com.altenor.driver.param;

import java.util.Map;

public class DeleteCustomLineParam extends BaseParam {

    /**删除定制线路 线路ID*/
    public String lineId;
    @Override
    public Map<String, String> getParams() {
        params.put("id",lineId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/demandmade/del";
    }
}
