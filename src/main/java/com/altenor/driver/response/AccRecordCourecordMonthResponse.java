/*
 * Holds expense and income totals for a month with a list of detailed records, and exposes the
 * records through LiteList. Each record carries car, owner, type and detail-type fields, a price
 * and remarks.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class AccRecordCourecordMonthResponse extends BaseResponse implements LiteList {
    public ValueBean value;

    @Override
    public List getAll() {
        return value.records;
    }

    @Override
    public int size() {
        // A null records list gives 0 instead of throwing, but value must be non-null.
        return value.records != null ? value.records.size() : 0;
    }

    public static class ValueBean {
        public int couexpend;
        public int couincome;
        public List<RecordsBean> records;

        /**
         * Records are Serializable, so a single record can be written with Java serialization
         * apart from its response.
         */
        public static class RecordsBean implements Serializable {
            public int id;
            public String addtime;
            public int carempid;
            public int selfid;
            public String selfname;
            public int carid;
            public String plates;
            public String models;
            public String carlength;
            public String carload;
            public int carselfid;
            public String carselfname;
            public String recorddate;
            public int type;
            public String typev;
            public int detailtype;
            public String detailtypename;
            public int price;
            public String remarks;
            public int empid;

        }
    }
}
