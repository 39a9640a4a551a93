/*
 * Lists routes, each giving a start city and an end city by id and name, plus the route's own id.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class GetCustomLineResponse extends BaseResponse {

    public List<ValueBean> value;

    public static class ValueBean implements Serializable {
        public int begcityid;
        public String begcityname;
        public int endcityid;
        public String endcityname;
        public int id;
    }

}
