/*
 * Describes one employee as a ValueBean of role flags, driver and car counts, a type code, two key
 * strings, and two records: DriverBean for the driver side and SelfBean for the person. Every
 * member is a public field, and value can also be read and written through getValue and setValue.
 */
package com.altenor.driver.response;

import java.io.Serializable;

public class EmployeeDetailResponse extends BaseResponse {

    public ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        public int type;
        public DriverBean driver;
        public boolean isdriver;
        public boolean visitor;
        /**
         * visitor and isvisitor, like carowner and iscarowner, are independent fields; nothing
         * here relates one to the other.
         */
        public boolean isvisitor;
        public boolean carowner;
        public boolean iscarowner;
        public String phone;
        public int avaldriver;
        public int freedriver;
        public int avalcar;
        public int freecar;
        public SelfBean self;
        public String rsakey;
        public String uk;

        public static class DriverBean {
            public String addtime;
            public int employeeid;
            public int employerempid;
            public String holdidpic;
            public int id;
            public String idnum;
            public String idpic;
            public int invitationid;
            public int invitationstate;
            public String licensepic;
            public String phone;
            public String realname;
            public int state;
            public String statev;
            public int workstate;
            public String workstatev;
        }
    }

    /**
     * Declared beside ValueBean rather than inside it, and the only type in this file that
     * implements Serializable.
     */
    public static class SelfBean implements Serializable {
        public String addtime;
        public int employeeid;
        public String holdidpic;
        public int id;
        public String idnum;
        public String idpic;
        public String phone;
        public String realname;
        public int state;
        public String statev;
    }
}
