/*
 * Builds the add-car request. getParams copies the ten public fields under lowercase keys into the
 * shared map, and the request is posted to the path held in the path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class AddCar extends BaseParam {
    /**
     * Each request carries its own values.
     */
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
     * getPath returns this instance field unchanged rather than a literal.
     */
    private String path="/car/add";
    @Override
    public Map<String, String> getParams() {
        params.put("province",province);
        params.put("plates",plates);
        params.put("models",models);
        // Each key is the field name in lowercase, so carLength becomes "carlength".
        // CarUpdateParam and EditCarParam send these same keys plus "id".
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
