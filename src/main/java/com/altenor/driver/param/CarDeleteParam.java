/*
 * Deletes a car. carId is sent under the generic key "id" to the path held in the path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CarDeleteParam extends BaseParam{
    public String carId;
    private String path="/car/del";
    @Override
    public Map<String, String> getParams() {
        params.put("id",carId);
        return params;
    }

    @Override
    protected String getPath() {
        return  path;
    }
}
