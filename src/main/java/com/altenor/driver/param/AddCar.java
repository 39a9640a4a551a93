package com.altenor.driver.param;

import java.util.Map;

public class AddCar extends BaseParam {
    /**
     * These fields are static. A value set once is shared by every AddCar and is still sent by
     * later instances until it is overwritten.
     */
    public static String province;
    public static String plates;
    public static String models;
    public static String carLength;
    public static String carLoad;
    public static String permitsFront;
    public static String permitsInverse;
    public static String headstock;
    public static String tailstock;
    public static String carrosserie;
    private String path="/car/add";
    @Override
    public Map<String, String> getParams() {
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
