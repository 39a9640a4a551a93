/*
 * fastjson fills value with one id and employerphone pair per invitation. LiteList exposes the
 * rows, and size reads a missing list as 0.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

/**
 * Invitations from car owners waiting for the driver's answer (/driver/employers/wait).
 */
public class DriverEmployersWaitResponse extends BaseResponse implements LiteList {
    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value == null ? 0 : value.size();
    }

    public static class ValueBean implements Serializable {
        public int id;
        public String employerphone;
    }
}
