/*
 * Holds expense and income totals with a list of records exposed through LiteList. The records
 * have the same shape as the monthly response's, minus model, length, load and owner-name fields,
 * and they are not Serializable.
 */
package com.altenor.driver.response;

import java.util.List;

public class AccRecordCourecordResponse extends BaseResponse implements LiteList {
    public ValueBean value;

    @Override
    public List getAll() {
        return value.records;
    }

    @Override
    public int size() {
        // size returns 0 when either value or its records list is absent, and only then reads the
        // list size.
        if (value != null && value.records != null) {
            return value.records.size();
        }
        return 0;
    }

    public static class ValueBean {
        public int couexpend;
        public int couincome;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public int id;
            public String addtime;
            public int carempid;
            public int carid;
            public String plates;
            public int selfid;
            public String selfname;
            public int carselfid;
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
