/*
 * Holds one car's details behind getters and setters: plates, province, model, body, length and
 * load, several image values, and owner, state and work-state fields.
 */
package com.altenor.driver.response;

public class CarDetailResponse extends BaseResponse {
    /**
     * value stays null until setValue is called or a payload fills it, so callers of getValue must
     * handle null.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * The nested bean is plain data: each getter returns its field as stored, and each setter
     * replaces it, with no checks or conversion.
     */
    public static class ValueBean {
        private String province;
        /**
         * plates and platesv are two separate strings set independently; nothing here derives one
         * from the other.
         */
        private String plates;
        private String platesv;
        private String models;
        /**
         * carrosserie, headstock, tailstock, the two permits fields and pic are kept as strings
         * and not parsed here.
         */
        private String carrosserie;
        private String headstock;
        private String tailstock;
        private String permitsfront;
        private String permitsinverse;
        private String pic;
        private String carlength;
        /**
         * carload is an int, and carloadv beside it is a String, so the two can disagree if only
         * one is set.
         */
        private int carload;
        private String carloadv;
        private int employeeid;
        private int id;
        /**
         * state is an int with a String statev beside it, and the two are kept separately like the
         * load pair.
         */
        private int state;
        private String statev;
        /**
         * workstate is an int with no String companion in this bean, unlike the work-state pair on
         * the car list beans.
         */
        private int workstate;

        public String getCarlength() {
            return carlength;
        }

        public int getCarload() {
            return carload;
        }

        public String getCarloadv() {
            return carloadv;
        }

        public String getCarrosserie() {
            return carrosserie;
        }

        public int getEmployeeid() {
            return employeeid;
        }

        public String getHeadstock() {
            return headstock;
        }

        public int getId() {
            return id;
        }

        public String getModels() {
            return models;
        }

        public String getPermitsfront() {
            return permitsfront;
        }

        public String getPermitsinverse() {
            return permitsinverse;
        }

        public String getPic() {
            return pic;
        }

        public String getPlates() {
            return plates;
        }

        public String getPlatesv() {
            return platesv;
        }

        public String getProvince() {
            return province;
        }

        public int getState() {
            return state;
        }

        public String getStatev() {
            return statev;
        }

        public String getTailstock() {
            return tailstock;
        }

        public int getWorkstate() {
            return workstate;
        }

        /**
         * The setters mirror the getters one field each; none of them validates ranges or nulls.
         */
        public void setCarlength(String carlength) {
            this.carlength = carlength;
        }

        public void setCarload(int carload) {
            this.carload = carload;
        }

        public void setCarloadv(String carloadv) {
            this.carloadv = carloadv;
        }

        public void setCarrosserie(String carrosserie) {
            this.carrosserie = carrosserie;
        }

        public void setEmployeeid(int employeeid) {
            this.employeeid = employeeid;
        }

        public void setHeadstock(String headstock) {
            this.headstock = headstock;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModels(String models) {
            this.models = models;
        }

        public void setPermitsfront(String permitsfront) {
            this.permitsfront = permitsfront;
        }

        public void setPermitsinverse(String permitsinverse) {
            this.permitsinverse = permitsinverse;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlates(String plates) {
            this.plates = plates;
        }

        public void setPlatesv(String platesv) {
            this.platesv = platesv;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStatev(String statev) {
            this.statev = statev;
        }

        public void setTailstock(String tailstock) {
            this.tailstock = tailstock;
        }

        public void setWorkstate(int workstate) {
            this.workstate = workstate;
        }
    }
}
