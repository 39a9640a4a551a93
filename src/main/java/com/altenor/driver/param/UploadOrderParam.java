/*
 * Submits a grab for "/demand/grab", putting the demand id and the invoices string under
 * "demandid" and "invoices".
 */
package com.altenor.driver.param;

import java.util.Map;

public class UploadOrderParam extends BaseParam {
    public String demandId;
    public String invoices;

    @Override
    public Map<String, String> getParams() {
        params.put("demandid", demandId);
        params.put("invoices", invoices);
        return params;
    }

    @Override
    protected String getPath() {
        return "/demand/grab";
    }
}
