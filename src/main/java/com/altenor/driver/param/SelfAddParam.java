/*
 * Sends identity details (real name, ID number and two picture values) to "/self/add". getParams
 * writes each one into the inherited map under a lowercase key.
 */
package com.altenor.driver.param;

import java.util.Map;

public class SelfAddParam extends BaseParam {
    public String realName;
    public String idNum;
    public String idPic;
    public String holdIdPic;

    private String apiPath = "/self/add";

    @Override
    public Map<String, String> getParams() {
        params.put("realname", realName);
        params.put("idnum", idNum);
        params.put("idpic", idPic);
        params.put("holdidpic", holdIdPic);

        return params;
    }

    @Override
    protected String getPath() {
        return apiPath;
    }
}
