/*
 * Lookup table indexed by ServiceMap ordinal: CAR_ALLOCATE_AGREE maps to 1, CAR_ALLOCATE_REFUSE to
 * 2, and all other constants stay 0.
 */
package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class CarAllocateSwitchMap {
    static final int[] SERVICE_MAP_CASES = new int[ServiceMap.values().length];

    static {
        try {
            SERVICE_MAP_CASES[ServiceMap.CAR_ALLOCATE_AGREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_MAP_CASES[ServiceMap.CAR_ALLOCATE_REFUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
