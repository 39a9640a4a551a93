/*
 * Reports invoicing for a dispatched invoice. The invoice id goes out as "id", together with the
 * invoiced amount and the receipt photo value, to "/invoice/launch".
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverOrderLaunchParam extends BaseParam {

    /**订单派送表id*/
    public String orderId;
    /**开票数量*/
    public String invoiceTon;
    /**票据照片*/
    public String invoiceTonPic;

    @Override
    public Map<String, String> getParams() {
        params.put("id",orderId);
        // The amount is a String, so any formatting happens before it is assigned.
        params.put("invoiceton",invoiceTon);
        params.put("invoicetonpic",invoiceTonPic);
        return  params;
    }

    @Override
    protected String getPath() {
        return "/invoice/launch";
    }
}
