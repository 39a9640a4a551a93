/*
 * Deletes one account record. The record id is sent under the generic key "id" to
 * "/acc/record/del".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordDelPar extends BaseParam {

    /**删除账单记录 记录id*/
    public String recordId;
    @Override
    public Map<String, String> getParams() {
        params.put("id", recordId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/acc/record/del";
    }
}
