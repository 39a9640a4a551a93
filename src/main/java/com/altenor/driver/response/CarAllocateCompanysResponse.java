/*
 * fastjson parses the reply into value, one flat ValueBean per company. LiteList exposes the rows
 * through getAll and size, where a missing list counts as 0.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of companies a car can be attached to (/car/allocate/companys).
 */
public class CarAllocateCompanysResponse extends BaseResponse implements LiteList {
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
     * An absent id stays 0 and absent strings stay null. carnum is held as a String, as the reply
     * gives it.
     */
    public static class ValueBean implements Serializable {
        public int id;
        public String shortname;
        public String cityname;
        public String phone;
        public String address;
        public String carnum;

        public int getId() {
            return id;
        }

        public String getShortname() {
            return shortname;
        }

        public String getCityname() {
            return cityname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCarnum() {
            return carnum;
        }
    }
}
