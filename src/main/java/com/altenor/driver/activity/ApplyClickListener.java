/*
 * Handles the apply view of one company row by giving that row's company bean to the adapter's
 * selectListener.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.response.CarAllocateCompanysResponse;

class ApplyClickListener
    implements View.OnClickListener
{

    ApplyClickListener(CompanyListAdapter adapter, CarAllocateCompanysResponse.ValueBean bean)
    {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view)
    {
        // selectListener comes from CompanyListAdapter.setCallbacks, so that call must happen
        // before any tap, or this field is still null.
        adapter.selectListener.onSerializableResult(bean);
    }

    final CompanyListAdapter adapter;
    final CarAllocateCompanysResponse.ValueBean bean;
}
