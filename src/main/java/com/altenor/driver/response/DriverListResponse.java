/*
 * Holds a list of drivers exposed through LiteList, where size is 0 for a null list. Each driver
 * has identity and picture values, state and work state with text forms, an employer id and
 * invitation fields.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class DriverListResponse extends BaseResponse implements LiteList {

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value == null ? 0 : value.size();
    }

    public static class ValueBean implements Serializable{
        public int id;
        public String phone;
        public String idpic;
        public String idnum;
        public String realname;
        public int employeeid;
        public String holdidpic;
        /**
         * state is a String here, unlike the int state on other records, and statev sits beside
         * it.
         */
        public String state;
        public String statev;
        public int workstate;
        public String workstatev;
        public int employerempid;
        public String licensepic;
        /**
         * The invitation id, numeric state and text state are stored separately and not linked by
         * any code here.
         */
        public int invitationid;
        public int invitationstate;
        public String invitationstatev;
    }
}
