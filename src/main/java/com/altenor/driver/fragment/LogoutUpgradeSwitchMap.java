/*
 * Lookup table indexed by ServiceMap ordinal: EMPLOYEE_LOGOUT maps to 1, HAND_UPGRADE to 2, and
 * all other constants stay 0.
 */
package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class LogoutUpgradeSwitchMap {
    static final int[] SERVICE_MAP_CASES = new int[ServiceMap.values().length];

    static {
        try {
            SERVICE_MAP_CASES[ServiceMap.EMPLOYEE_LOGOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_MAP_CASES[ServiceMap.HAND_UPGRADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
