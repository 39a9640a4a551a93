/*
 * Reports a tap on a company row to the adapter's CarCompanyCallback. It passes the adapter's
 * whole company list, the tapped company's id, an empty string, and the row position recorded when
 * the row was bound.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.response.CarAllocateCompanysResponse;

class CompanySelectClickListener
    implements View.OnClickListener
{

    CompanySelectClickListener(CompanyListAdapter adapter, CarAllocateCompanysResponse.ValueBean bean, int i)
    {
        this.adapter = adapter;
        this.bean = bean;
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
