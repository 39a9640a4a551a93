/*
 * Builds the income and expense statistics request for a date range. ProductListParam's getParams
 * fills the map first, then the dates and the car and driver id filters are added for
 * "/acc/record/courecord".
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordCourecordPar extends ProductListParam {

    /**司机获取收支统计 开始时间*/
    public String beginDate;
    /**司机获取收支统计 结束时间*/
    public String endDate;
    /**司机获取收支统计 车辆id参数*/
    public String carIds;
    /**司机获取收支统计 司机id参数*/
    public String driverEmpIds;

    @Override
    public Map<String, String> getParams() {
        // Called for its effect on the map. Its return value is ignored, and this method returns
        // the params field itself.
        super.getParams();
        params.put("begdate", beginDate);
        params.put("enddate", endDate);
        params.put("carids", carIds);
        params.put("driverempids", driverEmpIds);
        return params;
    }

    @Override
    protected String getPath() {
        return "/acc/record/courecord";
    }
}
