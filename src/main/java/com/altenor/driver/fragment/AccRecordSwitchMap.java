/*
 * Lookup table indexed by ServiceMap ordinal: ACC_RECORD_COURECORD_MONTH maps to case 1, and every
 * other constant stays 0.
 */
package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class AccRecordSwitchMap {
    static final int[] SERVICE_MAP_CASES = new int[ServiceMap.values().length];

    static {
        try {
            SERVICE_MAP_CASES[ServiceMap.ACC_RECORD_COURECORD_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
