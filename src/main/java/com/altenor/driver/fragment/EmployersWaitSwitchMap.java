package com.altenor.driver.fragment;

import com.altenor.driver.http.ServiceMap;

class EmployersWaitSwitchMap {
    /**
     * Indexed by ServiceMap ordinal: DRIVER_EMPLOYERS_WAIT gives 1, DRIVER_REFUSE gives 2, and
     * every other constant gives 0.
     */
    static final int[] $SwitchMap$com$altenor$driver$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            $SwitchMap$com$altenor$driver$http$ServiceMap[ServiceMap.DRIVER_EMPLOYERS_WAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$altenor$driver$http$ServiceMap[ServiceMap.DRIVER_REFUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
