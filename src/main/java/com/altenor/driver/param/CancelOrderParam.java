/*
 * Cancels an order. The order id is sent as "orderid" to "/order/cancel", and no other entries are
 * added beyond the device ones.
 */
package com.altenor.driver.param;

import java.util.Map;

public class CancelOrderParam extends BaseParam {
    /**车主取消订单 订单id*/
    public String orderId;
    @Override
    public Map<String, String> getParams() {
        params.put("orderid",orderId);
        return params;
    }

    @Override
    protected String getPath() {
        return "/order/cancel";
    }
}
