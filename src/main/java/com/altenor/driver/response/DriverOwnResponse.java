/*
 * Holds one driver record as a public-field ValueBean, with the same fields as OwnBean in the
 * driver-list reply.
 */
package com.altenor.driver.response;

public class DriverOwnResponse extends BaseResponse {

    /**
     * Public, yet also behind getValue and setValue, so it can be written either way; it stays
     * null until assigned.
     */
    public ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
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
