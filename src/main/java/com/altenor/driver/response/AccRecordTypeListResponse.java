/*
 * fastjson fills value from the reply's value key; getValue returns the list as it is, or null
 * when the key was absent.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * Income or expense record types (/acc/recordtype/list).
 */
public class AccRecordTypeListResponse extends BaseResponse {
    public List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        public int id;
        public String name;
    }
}
