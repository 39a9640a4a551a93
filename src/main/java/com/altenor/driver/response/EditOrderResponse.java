/*
 * Carries a list of OrderItem entries in value and defines two order-item shapes. OrderItemTag
 * holds carid, driverid, taketime and grabton as strings, while OrderItem holds carid and driverid
 * as ints and grabton as a double.
 */
package com.altenor.driver.response;

import java.util.List;

public class EditOrderResponse extends BaseResponse {

    public List<OrderItem> value;

    public static class OrderItemTag {
        public String carid;
        public String driverid;
        public String taketime;
        public String grabton;

        public OrderItemTag() {
        }

        public OrderItemTag(String carid, String driverid, String taketime, String grabton) {
            this.carid = carid;
            this.driverid = driverid;
            this.taketime = taketime;
            this.grabton = grabton;
        }

        /**
         * Int ids declared next to the String carid and driverid; neither constructor sets them,
         * so they stay 0 unless assigned directly.
         */
        public int car_id;
        public int driver_id;
    }

    public static class OrderItem {
        public int carid;

        public OrderItem() {
        }

        public OrderItem(int carid, int driverid, String taketime, double grabton) {
            this.carid = carid;
            this.driverid = driverid;
            this.taketime = taketime;
            this.grabton = grabton;
        }

        public int driverid;
        public String taketime;
        public double grabton;
    }
}
