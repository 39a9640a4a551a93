/*
 * Builds the monthly income and expense statistics request. ProductListParam's getParams fills the
 * shared map first, then the car and driver id filters are added.
 */
package com.altenor.driver.param;

import java.util.Map;

public class AccRecordCourecordMonthPar extends ProductListParam {

    /**司机获取月度车辆收支统计 车辆id参数*/
    public String carIds;
    /**司机获取月度车辆收支统计 司机id参数*/
    public String driverEmpIds;

    @Override
    public Map<String, String> getParams() {
         // This runs before the two puts, so a key of the same name written by the parent is
         // replaced by them.
         super.getParams();
        params.put("carids", carIds);
        params.put("driverempids", driverEmpIds);
        return params;
    }

    @Override
    protected String getPath() {
        return "/acc/record/courecord/month";
    }
}
