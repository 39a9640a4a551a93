/*
 * Reports unloading for a dispatched invoice. The invoice id goes out as "id", together with the
 * unloaded amount and the photo value, to "/invoice/arrival".
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverOrderArrivalParam extends BaseParam {

    /**订单派送表id*/
    public String orderId;
    /**卸货数量*/
    public String  doneTon;
    /**司机卸货完成照片*/
    public String  donetonPic;

    @Override
    public Map<String, String> getParams() {
        params.put("id",orderId);
        // Both values are sent as strings exactly as set, without parsing or checking.
        params.put("doneton",doneTon);
        params.put("donetonpic",donetonPic);
        return  params;
    }

    @Override
    protected String getPath() {
        return "/invoice/arrival";
    }
}
