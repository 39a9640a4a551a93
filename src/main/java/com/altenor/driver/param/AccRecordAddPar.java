/*
 * Builds the request that adds an account record. getParams copies the six public fields under
 * lowercase keys into the map inherited from BaseParam, which already holds the device entries,
 * and the request goes to "/acc/record/add".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordAddPar extends BaseParam {

    /**添加账单记录 类型*/
    public String type;
    /**记录单价*/
    public String price;
    /**账单类型*/
    public String detailType;
    /**记录时间*/
    public String recordDate;
    /**备注*/
    public String remarks;
    /**车辆id*/
    public String carId;

    @Override
    public Map<String, String> getParams() {
        // Fields left null are still put, so the key is sent with a null value. A HashMap allows
        // null values.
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
        return "/acc/record/add";
    }
}
