package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.response.CarAllocateCompanysResponse;

/**
 * An apply click hands the company bean to selectListener, which setCallbacks must have supplied.
 */
class ApplyClickListener
    implements android.view.View.OnClickListener
{

    ApplyClickListener(CompanyListAdapter companylistadapter, CarAllocateCompanysResponse.ValueBean valuebean)
    {
        adapter = companylistadapter;
        bean = valuebean;
    }

    @Override
    public void onClick(View view)
    {
        adapter.selectListener.onSerializableResult(bean);
    }

    final CompanyListAdapter adapter;
    final CarAllocateCompanysResponse.ValueBean bean;
}
