/*
 * fastjson parses the reply into value, one ValueBean per car. LiteList exposes the rows through
 * getAll and size, which gives 0 when the list is missing. Each ValueBean is Serializable, so a
 * car can be passed in an Intent or Bundle extra.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of cars (/car/emplist, /car/avallist).
 */
public class CarListResponse extends BaseResponse implements LiteList {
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
     * Several values come as an int field and a matching field with a v suffix, such as carload
     * and carloadv or state and statev. Each is filled from its own key, and nothing here keeps a
     * pair consistent.
     */
    public static class ValueBean implements Serializable {
        public int id;
        public String province;
        public String plates;
        public String platesv;
        public String models;
        public String carlength;
        public int carload;
        public String carloadv;
        /**
         * CommonUtils.isItemStateDone treats 2 and 4 as done, and setStateTextColor picks a color
         * from this value together with workstate.
         */
        public int state;
        public String statev;
        public int workstate;
        public String workstatev;
        /**
         * These strings are filled as the reply gives them, null when their key is absent.
         */
        public String headstock;
        public String tailstock;
        public String permitsfront;
        public String permitsinverse;
        public String carrosserie;

        /**
         * Getters return the fields unchanged; absent int keys read as 0.
         */
        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getPlates() {
            return plates;
        }

        public String getPlatesv() {
            return platesv;
        }

        public String getModels() {
            return models;
        }

        public String getCarlength() {
            return carlength;
        }

        public int getCarload() {
            return carload;
        }

        public String getCarloadv() {
            return carloadv;
        }

        public int getState() {
            return state;
        }

        public String getStatev() {
            return statev;
        }

        public int getWorkstate() {
            return workstate;
        }

        public String getWorkstatev() {
            return workstatev;
        }

        public String getHeadstock() {
            return headstock;
        }

        public String getTailstock() {
            return tailstock;
        }

        public String getPermitsfront() {
            return permitsfront;
        }

        public String getPermitsinverse() {
            return permitsinverse;
        }

        public String getCarrosserie() {
            return carrosserie;
        }
    }
}
