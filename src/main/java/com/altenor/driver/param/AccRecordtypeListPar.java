/*
 * Lists account record types filtered by income or expense type, through "/acc/recordtype/list".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordtypeListPar extends ProductListParam {

    /**获取账单列表 收支类型*/
    public String type;

    /**
     * ProductListParam's getParams is not called here; this method adds only "type".
     */
    @Override
    public Map<String, String> getParams() {
        params.put("type", type);
        return  params;
    }

    @Override
    protected String getPath() {
        return "/acc/recordtype/list";
    }
}
