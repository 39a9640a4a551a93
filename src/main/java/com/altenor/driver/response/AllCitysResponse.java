/*
 * Describes a region tree: each ValueBean may hold child ValueBeans in childs, nested to any
 * depth, and every node is Serializable.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class AllCitysResponse extends BaseResponse {
    public List<ValueBean> value;

    public static class ValueBean implements Serializable {
        public int id;
        public String code;
        public int parentid;
        public String name;
        public int state;
        public int sortid;
        public String baiduid;
        public List<ValueBean> childs;
    }
}
