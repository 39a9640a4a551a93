package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class CarAllocateSwitchMap {
    /**
     * Indexed by ServiceMap ordinal: CAR_ALLOCATE_AGREE gives 1, CAR_ALLOCATE_REFUSE gives 2, and
     * every other constant gives 0.
     */
    static final int[] $SwitchMap$com$altenor$driver$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            $SwitchMap$com$altenor$driver$http$ServiceMap[ServiceMap.CAR_ALLOCATE_AGREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$altenor$driver$http$ServiceMap[ServiceMap.CAR_ALLOCATE_REFUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
