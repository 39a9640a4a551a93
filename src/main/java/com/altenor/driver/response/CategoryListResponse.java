/*
 * Response with a list of Serializable categories, each holding only an id and a name.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class CategoryListResponse extends BaseResponse {
    public List<ValueBean> value;

    public static class ValueBean implements Serializable{
        public int id;
        public String name;
    }
}
