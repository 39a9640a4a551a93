/*
 * Holds the filters for per-car income and expense statistics. getParams writes the date range,
 * the types and the driver and car id filters into the shared map for "/acc/record/coucar".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordCoucarPar extends ProductListParam {

    /**司机获取车辆收支统计 开始日期*/
    public String beginDate;
    /**司机获取车辆收支统计 结束日期*/
    public String endDate;
    /**司机获取车辆收支统计 收支类型*/
    public String types;
    /**司机获取车辆收支统计 司机id参数(driverempids)*/
    public String driverEmpIds;
    /**司机获取车辆收支统计 车辆id参数*/
    public String carIds;

    /**
     * The month and plain courecord requests call super.getParams() first, but this one does not,
     * so ProductListParam's getParams adds nothing here.
     */
    @Override
    public Map<String, String> getParams() {
        // beginDate is sent under the key "begdate", not "begindate".
        params.put("begdate", beginDate);
        params.put("enddate", endDate);
        params.put("types", types);
        params.put("driverempids", driverEmpIds);
        params.put("carids", carIds);
        return params;
    }

    @Override
    protected String getPath() {
        return "/acc/record/coucar";
    }
}
