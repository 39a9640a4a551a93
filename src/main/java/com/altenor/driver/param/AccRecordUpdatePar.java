/*
 * Updates an account record. It sends the same keys as AccRecordAddPar plus "id" for the record,
 * to "/acc/record/update".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordUpdatePar extends BaseParam {

    /**修改账单记录 记录id*/
    public String recordId;
    /**记录单价*/
    public String price;
    /**备注*/
    public String remarks;
    /**账单类型*/
    public String detailType;
    /**记录时间*/
    public String recordDate;
    /**车辆id*/
    public String carId;
    /**收支类型*/
    public String type;

    @Override
    public Map<String, String> getParams() {
        // "id" carries recordId. The other six keys match AccRecordAddPar, so the add and update
        // requests keep the same key set only if a new field is added to both classes.
        params.put("id", recordId);
        params.put("carid", carId);
        params.put("type", type);
        params.put("price", price);
        params.put("detailtype", detailType);
        params.put("recorddate", recordDate);
        params.put("remarks", remarks);
        return params;
    }

    @Override
    protected String getPath() {
        return "/acc/record/update";
    }
}
