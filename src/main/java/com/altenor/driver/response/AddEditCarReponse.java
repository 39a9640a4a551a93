/*
 * Wraps three string lists (lengths, models and provinces) in a value object with plain getters
 * and setters.
 */
package com.altenor.driver.response;

import java.util.List;

public class AddEditCarReponse extends BaseResponse {
    /**
     * These private code and version fields hide the public fields of the same names in
     * BaseResponse. getCode and getVersion read these copies, not the inherited ones.
     */
    private int code;
    private ValueBean value;
    private int version;

    public int getCode() {
        return code;
    }

    public ValueBean getValue() {
        return value;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static class ValueBean {
        private List<String> length;
        private List<String> models;
        private List<String> province;

        public List<String> getLength() {
            return length;
        }

        public List<String> getModels() {
            return models;
        }

        public List<String> getProvince() {
            return province;
        }

        public void setLength(List<String> length) {
            this.length = length;
        }

        public void setModels(List<String> models) {
            this.models = models;
        }

        public void setProvince(List<String> province) {
            this.province = province;
        }
    }
}
