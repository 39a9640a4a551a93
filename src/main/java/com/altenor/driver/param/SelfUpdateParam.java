/*
 * Sends an update for an identity record to "/self/update". getParams writes the record id plus
 * real name, ID number and two picture values into the inherited map under lowercase keys.
 */
package com.altenor.driver.param;

import java.util.Map;

public class SelfUpdateParam extends BaseParam {
    public String id;
    public String realName;
    public String idNum;
    public String idPic;
    public String holdIdPic;

    private String apiPath = "/self/update";

    @Override
    public Map<String, String> getParams() {
        params.put("id", id);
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
