/*
 * Cancels a dispatched invoice. invoiceId is sent under the key "id" to "/invoice/cancel".
 */
package com.altenor.driver.param;

import java.util.Map;

public class CancelDriverOrderParam extends BaseParam {

    /**订单派送表id*/
    public String invoiceId;

    @Override
    public Map<String, String> getParams() {
        params.put("id",invoiceId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/invoice/cancel";
    }
}
