/*
 * Single-method listener that receives a list of company entries together with a region id, a
 * company id string and an int named allAdd.
 */
package com.altenor.driver.callback;

import com.altenor.driver.response.CarAllocateCompanysResponse;

import java.util.List;

public interface CarCompanyCallback {
    void onCompaniesLoaded(List<CarAllocateCompanysResponse.ValueBean> list,
                           int regionId,
                           String cmpId,
                           int allAdd);
}
