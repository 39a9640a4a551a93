/*
 * Gives every response status (default 0), message, code and version, plus a shared NULL instance.
 */
package com.altenor.driver.response;

import com.altenor.driver.activity.BaseApplication;

import java.io.Serializable;

public class BaseResponse implements Serializable{

    private static final long serialVersionUID = 1L;
    public int status = 0;
    public String message;
    public int code;
    /**
     * NULL is an anonymous subclass with its own serialVersionUID, used as a single empty response
     * object.
     */
    public static final BaseResponse NULL = new BaseResponse() {
        private static final long serialVersionUID = -1057834305902264760L;

    };

    public int version;

    /**
     * ext is not stored on the response; both accessors go through the application singleton, so
     * all responses share one value.
     */
    public String getExt() {
        return BaseApplication.getInstance().ext;
    }

    public void setExt(String ext) {
        BaseApplication.getInstance().ext = ext;
    }
}
