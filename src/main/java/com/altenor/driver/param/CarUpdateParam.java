package com.altenor.driver.param;

import java.util.Map;

/**
 * 车辆修改
 */
public class CarUpdateParam extends BaseParam {
    public String province;
    public String plates;
    public String models;
    public String carLength;
    public String carLoad;
    public String permitsFront;
    public String permitsInverse;
    public String headstock;
    public String tailstock;
    public String carrosserie;
    public String carId;//编辑车辆id
    private String path="/car/update";
    @Override
    public Map<String, String> getParams() {
        // Sends the same key set as AddCar plus "id" for the car. As in AddCar, these fields
        // belong to each instance.
        params.put("id",carId);
        params.put("province",province);
        params.put("plates",plates);
        params.put("models",models);
        params.put("carlength",carLength);
        params.put("carload",carLoad);
        params.put("permitsfront",permitsFront);
        params.put("permitsinverse",permitsInverse);
        params.put("headstock",headstock);
        params.put("tailstock",tailstock);
        params.put("carrosserie",carrosserie);
        return params;

    }

    @Override
    protected String getPath() {
        return path;
    }
}
