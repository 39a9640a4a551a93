/*
 * Updates a driver's details. It sends the same five keys as AddDriverParam plus "id" for the
 * driver, to the path held in the path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverUpdateParam extends BaseParam{
    /**修改司机信息 身份证号*/
    public String idNum;
    /**修改司机信息 身份证照片*/
    public String  idPic;
    /**修改司机信息 真实姓名*/
    public String  realName;
    /**修改司机信息 本人持证照*/
    public String    holdIdPic;
    /**修改司机信息 驾驶证*/
    public String    licensePic;
    /**修改司机信息 司机id*/
    public String  driverId;
    private String path="/driver/update";
    @Override
    public Map<String, String> getParams() {
        // The puts follow a different order than AddDriverParam, which does not matter for a
        // HashMap. Only the key names must match what the server reads.
        params.put("licensepic" ,licensePic);
        params.put("realname",realName);
        params.put("holdidpic",holdIdPic);
        params.put("idnum",idNum);
        params.put("idpic", idPic);
        // driverId goes under the generic key "id", as in the other per-record requests here.
        params.put("id",    driverId);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
