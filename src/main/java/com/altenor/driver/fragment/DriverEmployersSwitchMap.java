/*
 * Lookup table indexed by ServiceMap ordinal: DRIVER_EMPLOYERS_AVAL maps to 1, DRIVER_DELINV to 2,
 * and every other constant stays 0.
 */
package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class DriverEmployersSwitchMap {
    static final int[] SERVICE_MAP_CASES = new int[ServiceMap.values().length];

    static {
        try {
            SERVICE_MAP_CASES[ServiceMap.DRIVER_EMPLOYERS_AVAL.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SERVICE_MAP_CASES[ServiceMap.DRIVER_DELINV.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
    }
}
