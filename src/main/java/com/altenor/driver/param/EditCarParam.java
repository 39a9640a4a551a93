/*
 * Sends a car id together with the same ten car fields as AddCar, under the same lowercase keys,
 * to "/car/detail".
 */
package com.altenor.driver.param;

import java.util.Map;

/**
 * 编辑车辆
 */
public class EditCarParam extends BaseParam {
    public String carId;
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

    /**
     * getPath returns this instance field unchanged.
     */
    private String path="/car/detail";
    @Override
    public Map<String, String> getParams() {
        // The key set is AddCar's plus "id". The order of the puts does not matter because the map
        // is a HashMap.
        params.put("id",carId);
        params.put("plates",plates);
        params.put("models",models);
        params.put("carload",carLoad);
        params.put("province",province);
        params.put("headstock",headstock);
        params.put("tailstock",tailstock);
        params.put("carlength",carLength);
        params.put("carrosserie",carrosserie);
        params.put("permitsfront",permitsFront);
        params.put("permitsinverse",permitsInverse);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
