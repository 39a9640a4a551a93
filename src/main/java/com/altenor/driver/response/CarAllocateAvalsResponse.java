/*
 * fastjson parses the reply into value, one ValueBean per car with its attached company. LiteList
 * exposes the rows through getAll and size, which counts a missing list as 0. These rows carry no
 * id field, so none is kept from the reply.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * The companies the user's cars are attached to (/car/allocate/avals).
 */
public class CarAllocateAvalsResponse extends BaseResponse implements LiteList {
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
     * Absent keys leave the strings and nested beans null. Getters return the fields unchanged.
     */
    public static class ValueBean implements Serializable {
        public String typev;
        public CarBean car;
        public CompanyvoBean companyvo;

        public String getTypev() {
            return typev;
        }

        public CarBean getCar() {
            return car;
        }

        public CompanyvoBean getCompanyvo() {
            return companyvo;
        }

        /**
         * Only platesv is taken from the car object.
         */
        public static class CarBean implements Serializable {
            public String platesv;

            public String getPlatesv() {
                return platesv;
            }
        }

        /**
         * Only shortname, address and phone are kept from companyvo.
         */
        public static class CompanyvoBean implements Serializable {
            public String shortname;
            public String address;
            public String phone;

            public String getShortname() {
                return shortname;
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
