/*
 * Builds the add-driver request. The ID number, real name and three photo values are copied under
 * lowercase keys into the shared map and sent to the path held in the path field.
 */
package com.altenor.driver.param;

import java.util.Map;

public class AddDriverParam extends BaseParam {

    /**添加司机 身份证号*/
    public String idNum;
    /**添加司机 身份证照片*/
    public String idPic;
    /**添加司机 真实姓名*/
    public String realName;
    /**添加司机 本人持证照*/
    public String holdIdPic;
    /**添加司机 驾驶证照片*/
    public String licensePic;
    private String path="/driver/add";
    @Override
    public Map<String, String> getParams() {
        // DriverUpdateParam sends these same five keys and adds "id" for the driver.
        params.put("idnum",idNum);
        params.put("idpic",idPic);
        params.put("realname",realName);
        params.put("holdidpic",holdIdPic);
        params.put("licensepic",licensePic);
        return params;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
