/*
 * Holds a decoded driver-list reply: one ValueBean carrying the list of drivers plus a single
 * separate record, exposed to list consumers through the LiteList contract. getAll and size both
 * reach through value to the employerdrivers list, so they reflect whatever was last passed to
 * setValue or setEmployerdrivers, with no copying. Both tolerate a missing value. size also
 * tolerates a missing list and then reports zero, while getAll returns null in either case. The
 * nested beans are plain mutable holders with no validation or cross-field checks.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class DriverManagerlistResponse extends BaseResponse implements LiteList {

    /**
     * Null until setValue runs, and both LiteList methods check for that before reaching into it.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    @Override
    public List getAll() {
        // Returns the stored list itself rather than a copy, so adding or removing entries through
        // the result changes this response; with value null the result is null, not an empty list.
        return value == null ? null : value.employerdrivers;
    }

    @Override
    public int size() {
        // Checks both levels: value null gives 0, value set with a null list gives 0, and a list
        // of three drivers gives 3. Because getAll lacks the second check, a size of 0 may pair
        // with either null or an empty list from getAll.
        return value != null && value.employerdrivers != null ? value.employerdrivers.size() : 0;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class structure; adding,
     * removing or renaming fields changes that id, and instances serialized before the change no
     * longer read back. The same holds for both nested beans.
     */
    public static class ValueBean implements Serializable {

        /**
         * Package-private, unlike own; getAll and size in the outer class read it directly, so a
         * rename must be carried into both.
         */
        List<EmployerdriversBean> employerdrivers;
        /**
         * A single record beside the list; nothing here links it to any element of employerdrivers
         * or checks that it appears among them.
         */
        private OwnBean own;

        public List<EmployerdriversBean> getEmployerdrivers() {
            return employerdrivers;
        }

        /**
         * Keeps the given reference without copying, so later changes to the caller's list show
         * through getAll and size.
         */
        public void setEmployerdrivers(List<EmployerdriversBean> employerdrivers) {
            this.employerdrivers = employerdrivers;
        }

        public OwnBean getOwn() {
            return own;
        }

        public void setOwn(OwnBean own) {
            this.own = own;
        }

        /**
         * One entry of the driver list, held as plain mutable fields with no validation.
         */
        public static class EmployerdriversBean implements Serializable {

            /**
             * The int fields read 0 until set, so an absent id or code looks the same as a real 0.
             */
            private int employeeid;
            private int employerempid;
            private String holdidpic;
            private int id;
            private String idnum;
            private String idpic;
            private int invitationid;
            /**
             * Numeric code stored independently of invitationstatev; setting one leaves the other
             * untouched.
             */
            private int invitationstate;
            /**
             * Text beside invitationstate; OwnBean lacks this field, so copying an entry into
             * OwnBean field by field has to leave it out.
             */
            private String invitationstatev;
            private String licensepic;
            /**
             * Held as given; no format check is made on this or on idnum, and null is accepted.
             */
            private String phone;
            private String realname;
            /**
             * state and statev, like workstate and workstatev below, are set separately; nothing
             * here keeps a code and its text in step.
             */
            private int state;
            private String statev;
            private int workstate;
            private String workstatev;

            public int getEmployeeid() {
                return employeeid;
            }

            public void setEmployeeid(int employeeid) {
                this.employeeid = employeeid;
            }

            public int getEmployerempid() {
                return employerempid;
            }

            public void setEmployerempid(int employerempid) {
                this.employerempid = employerempid;
            }

            public String getHoldidpic() {
                return holdidpic;
            }

            public void setHoldidpic(String holdidpic) {
                this.holdidpic = holdidpic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdnum() {
                return idnum;
            }

            public void setIdnum(String idnum) {
                this.idnum = idnum;
            }

            public String getIdpic() {
                return idpic;
            }

            public void setIdpic(String idpic) {
                this.idpic = idpic;
            }

            public int getInvitationid() {
                return invitationid;
            }

            public void setInvitationid(int invitationid) {
                this.invitationid = invitationid;
            }

            public int getInvitationstate() {
                return invitationstate;
            }

            public void setInvitationstate(int invitationstate) {
                this.invitationstate = invitationstate;
            }

            public String getInvitationstatev() {
                return invitationstatev;
            }

            public void setInvitationstatev(String invitationstatev) {
                this.invitationstatev = invitationstatev;
            }

            public String getLicensepic() {
                return licensepic;
            }

            public void setLicensepic(String licensepic) {
                this.licensepic = licensepic;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStatev() {
                return statev;
            }

            public void setStatev(String statev) {
                this.statev = statev;
            }

            public int getWorkstate() {
                return workstate;
            }

            public void setWorkstate(int workstate) {
                this.workstate = workstate;
            }

            public String getWorkstatev() {
                return workstatev;
            }

            public void setWorkstatev(String workstatev) {
                this.workstatev = workstatev;
            }
        }

        /**
         * Same fields as EmployerdriversBean minus invitationstatev.
         */
        public static class OwnBean implements Serializable {

            /**
             * Field names and types line up with EmployerdriversBean apart from the omission noted
             * above, so code that copies field by field between the two beans depends on that
             * match.
             */
            private int employeeid;
            private int employerempid;
            private String holdidpic;
            private int id;
            private String idnum;
            private String idpic;
            private int invitationid;
            private int invitationstate;
            private String licensepic;
            private String phone;
            private String realname;
            /**
             * As in EmployerdriversBean, state and statev, and workstate and workstatev, are
             * independent fields.
             */
            private int state;
            private String statev;
            private int workstate;
            private String workstatev;

            public int getEmployeeid() {
                return employeeid;
            }

            public void setEmployeeid(int employeeid) {
                this.employeeid = employeeid;
            }

            public int getEmployerempid() {
                return employerempid;
            }

            public void setEmployerempid(int employerempid) {
                this.employerempid = employerempid;
            }

            public String getHoldidpic() {
                return holdidpic;
            }

            public void setHoldidpic(String holdidpic) {
                this.holdidpic = holdidpic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdnum() {
                return idnum;
            }

            public void setIdnum(String idnum) {
                this.idnum = idnum;
            }

            public String getIdpic() {
                return idpic;
            }

            public void setIdpic(String idpic) {
                this.idpic = idpic;
            }

            public int getInvitationid() {
                return invitationid;
            }

            public void setInvitationid(int invitationid) {
                this.invitationid = invitationid;
            }

            public int getInvitationstate() {
                return invitationstate;
            }

            public void setInvitationstate(int invitationstate) {
                this.invitationstate = invitationstate;
            }

            public String getLicensepic() {
                return licensepic;
            }

            public void setLicensepic(String licensepic) {
                this.licensepic = licensepic;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStatev() {
                return statev;
            }

            public void setStatev(String statev) {
                this.statev = statev;
            }

            public int getWorkstate() {
                return workstate;
            }

            public void setWorkstate(int workstate) {
                this.workstate = workstate;
            }

            public String getWorkstatev() {
                return workstatev;
            }

            public void setWorkstatev(String workstatev) {
                this.workstatev = workstatev;
            }
        }
    }
}
