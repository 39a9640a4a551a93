/*
 * Lookup table indexed by ServiceMap ordinal: DRIVER_ORDER_RECEIVE maps to 1, DRIVER_ORDER_REFUSE
 * to 2, and every other constant stays 0.
 */
package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class OrderReceiveSwitchMap {
    static final int[] SERVICE_MAP_CASES = new int[ServiceMap.values().length];

    static {
        try {
            SERVICE_MAP_CASES[ServiceMap.DRIVER_ORDER_RECEIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_MAP_CASES[ServiceMap.DRIVER_ORDER_REFUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
