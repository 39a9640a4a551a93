/*
 * fastjson parses the reply into value, one ValueBean per allocation, each with a nested car and
 * company. LiteList exposes the rows through getAll and size. Every nested bean is Serializable,
 * so a row can be put into an Intent or Bundle extra.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of car allocations, received or sent (/car/allocate/all).
 */
public class CarAllocateAllResponse extends BaseResponse implements LiteList {
    public List<ValueBean> value;

    @Override
    public List getAll() {
        // Returns the raw list itself, null when the reply had no value key.
        return value;
    }

    @Override
    public int size() {
        // A missing list counts as 0 rows instead of failing.
        return value == null ? 0 : value.size();
    }

    /**
     * Absent keys leave their defaults: 0 for id and state, null for the strings and nested beans.
     */
    public static class ValueBean implements Serializable {
        public int id;
        public int state;
        public String statev;
        public String typev;
        public CarBean car;
        public CompanyVoBean companyvo;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getStatev() {
            return statev;
        }

        public String getTypev() {
            return typev;
        }

        public CarBean getCar() {
            return car;
        }

        public CompanyVoBean getCompanyvo() {
            return companyvo;
        }

        /**
         * Only platesv is read from the car object; its other keys are ignored during parsing.
         */
        public static class CarBean implements Serializable {
            public String platesv;

            public String getPlatesv() {
                return platesv;
            }
        }

        /**
         * Any key of companyvo not declared here is skipped by fastjson.
         */
        public static class CompanyVoBean implements Serializable {
            public String shortname;
            public String cityname;
            public String address;
            public String phone;

            public String getShortname() {
                return shortname;
            }

            public String getCityname() {
                return cityname;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
