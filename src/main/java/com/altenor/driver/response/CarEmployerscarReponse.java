/*
 * Groups cars by employer in two levels: the response exposes employers through LiteList, and each
 * employer exposes its cars through ChildList. A null list at either level gives a size of 0.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class CarEmployerscarReponse extends BaseResponse implements LiteList {

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value == null ? 0 : value.size();
    }


    /**
     * getChildData returns the cars list as held, which may be null, while size reports 0 for that
     * case.
     */
    public static class ValueBean  implements ChildList{
        public int employerempid;
        public String employername;
        public List<CarsBean> cars;

        @Override
        public List<?> getChildData() {
            return cars;
        }

        @Override
        public int size() {
            return cars == null ? 0 : cars.size();
        }

        public static class CarsBean implements Serializable {
            public int id;
            public String plates;
            public int employeeid;
            public String models;
            public String carrosserie;
            public String headstock;
            public String tailstock;
            public String carlength;
            public int carload;
            public String carloadv;
            public String pic;
            public String permitsfront;
            public String permitsinverse;
            public int state;
            public String statev;
            public int workstate;
            public String workstatev;
            public String province;
            public String platesv;
            /**
             * lat and lng are declared as int here, unlike the double coordinates on InvoiceVo.
             */
            public int lat;
            public int lng;
        }
    }
}
