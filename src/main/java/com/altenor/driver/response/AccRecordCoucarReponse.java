/*
 * Holds expense and income totals plus a per-car list, and exposes that list through LiteList's
 * getAll and size.
 */
package com.altenor.driver.response;

import java.util.List;

public class AccRecordCoucarReponse extends BaseResponse implements LiteList {
    public ValueBean value;

    @Override
    public List getAll() {
        return value.carvos;
    }

    @Override
    public int size() {
        // A missing car list counts as zero entries, while value itself must already be set.
        if (value.carvos == null) {
            return 0;
        }
        return value.carvos.size();
    }

    public static class ValueBean {
        public int couexpend;
        public int couincome;
        public List<CarvosBean> carvos;

        public static class CarvosBean {
            public int carid;
            public String plates;
            public int couincome;
            public int couexpend;
        }
    }
}
