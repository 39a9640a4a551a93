package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.response.CarAllocateCompanysResponse;

/**
 * A row click sends the whole company list, the tapped company's id, an empty string and the row
 * position to callback.
 */
class CompanySelectClickListener
    implements android.view.View.OnClickListener
{

    CompanySelectClickListener(CompanyListAdapter companylistadapter, CarAllocateCompanysResponse.ValueBean valuebean, int i)
    {
        adapter = companylistadapter;
        bean = valuebean;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.callback.onCompaniesLoaded(adapter.companies, bean.getId(), "", position);
    }

    final CompanyListAdapter adapter;
    final CarAllocateCompanysResponse.ValueBean bean;
    final int position;
}
