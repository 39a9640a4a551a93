/*
 * Holds a login reply whose ValueBean carries role flags, available and free counts for drivers
 * and cars, a type code, two key strings, and two nested records: SelfBean for the person and
 * DriverBean for the driver side. The fields match EmployeeDetailResponse, but here they are
 * private and reached only through getters and setters. Each accessor reads or writes a single
 * field and returns, so nothing is checked, copied or derived on the way in or out.
 */
package com.altenor.driver.response;

public class EmployeeLoginResponse extends BaseResponse {

    /**
     * Null until setValue runs; getValue hands back whatever was last set, including null.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * None of the nested classes in this file implements Serializable, whereas SelfBean in
     * EmployeeDetailResponse does.
     */
    public static class ValueBean {

        /**
         * Person record, null until setSelf is called.
         */
        private SelfBean self;
        /**
         * Driver-side record, null until setDriver is called; it carries more fields than self.
         */
        private DriverBean driver;
        /**
         * Boolean flags read false until set, so an absent flag cannot be told apart from an
         * explicit false.
         */
        private boolean isdriver;
        /**
         * visitor and isvisitor are separate fields with their own accessors, as are carowner and
         * iscarowner; setting one member of a pair leaves the other unchanged.
         */
        private boolean visitor;
        private boolean isvisitor;
        private boolean carowner;
        private boolean iscarowner;
        /**
         * Held as given, with no format check; SelfBean and DriverBean carry their own phone
         * fields, which nothing here compares with this one.
         */
        private String phone;
        /**
         * Counts are plain ints that start at 0, with no range check, so negative values are
         * stored as given.
         */
        private int avaldriver;
        private int freedriver;
        private int avalcar;
        private int freecar;
        /**
         * Bare int code; this class defines no meaning for its values.
         */
        private int type;
        /**
         * rsakey and uk are kept as opaque strings; no accessor here parses, trims or checks them.
         */
        private String rsakey;
        private String uk;

        public String getRsakey() {
            return rsakey;
        }

        public void setRsakey(String rsakey) {
            this.rsakey = rsakey;
        }

        public String getUk() {
            return uk;
        }

        public void setUk(String uk) {
            this.uk = uk;
        }

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public DriverBean getDriver() {
            return driver;
        }

        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        /**
         * Named isIsdriver because the field itself begins with is and boolean getters take an is
         * prefix; JavaBeans introspection maps it back to a property named isdriver, pairing it
         * with setIsdriver.
         */
        public boolean isIsdriver() {
            return isdriver;
        }

        public void setIsdriver(boolean isdriver) {
            this.isdriver = isdriver;
        }

        /**
         * Getter for the plain visitor flag; isIsvisitor below reads the separate isvisitor field.
         */
        public boolean isVisitor() {
            return visitor;
        }

        public void setVisitor(boolean visitor) {
            this.visitor = visitor;
        }

        public boolean isIsvisitor() {
            return isvisitor;
        }

        public void setIsvisitor(boolean isvisitor) {
            this.isvisitor = isvisitor;
        }

        /**
         * Reads carowner only; isIscarowner reads the distinct iscarowner field.
         */
        public boolean isCarowner() {
            return carowner;
        }

        public void setCarowner(boolean carowner) {
            this.carowner = carowner;
        }

        public boolean isIscarowner() {
            return iscarowner;
        }

        public void setIscarowner(boolean iscarowner) {
            this.iscarowner = iscarowner;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Each count getter returns the stored int directly, 0 if never set.
         */
        public int getAvaldriver() {
            return avaldriver;
        }

        public void setAvaldriver(int avaldriver) {
            this.avaldriver = avaldriver;
        }

        public int getFreedriver() {
            return freedriver;
        }

        public void setFreedriver(int freedriver) {
            this.freedriver = freedriver;
        }

        public int getAvalcar() {
            return avalcar;
        }

        public void setAvalcar(int avalcar) {
            this.avalcar = avalcar;
        }

        public int getFreecar() {
            return freecar;
        }

        public void setFreecar(int freecar) {
            this.freecar = freecar;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Person record: the identity fields shared with DriverBean, without any invitation,
         * employer or work fields.
         */
        public static class SelfBean {

            /**
             * Date-time kept as an unparsed string, so no format or time zone is checked here.
             */
            private String addtime;
            private int employeeid;
            private String holdidpic;
            private int id;
            private String idnum;
            private String idpic;
            private String phone;
            private String realname;
            /**
             * state and statev are set independently; nothing here keeps the code and its text in
             * step.
             */
            private int state;
            private String statev;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getEmployeeid() {
                return employeeid;
            }

            public void setEmployeeid(int employeeid) {
                this.employeeid = employeeid;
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
        }

        /**
         * Adds employerempid, invitationid, invitationstate, licensepic, workstate and workstatev
         * to the fields SelfBean has.
         */
        public static class DriverBean {

            private String addtime;
            private int employeeid;
            private int employerempid;
            private String holdidpic;
            private int id;
            private String idnum;
            private String idpic;
            /**
             * Invitation id and state are ints that read 0 until set, so an absent value looks the
             * same as 0.
             */
            private int invitationid;
            private int invitationstate;
            private String licensepic;
            private String phone;
            private String realname;
            private int state;
            private String statev;
            /**
             * workstate and workstatev, like state and statev, are stored separately and never
             * derived from one another here.
             */
            private int workstate;
            private String workstatev;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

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
