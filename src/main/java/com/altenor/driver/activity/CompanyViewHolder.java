/*
 * Caches the seven views of one company row. CompanyListAdapter.getView fills them when it
 * inflates the row and reads them back from the view's tag when the row is recycled.
 */
package com.altenor.driver.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public class CompanyViewHolder
{

    public CompanyViewHolder(CompanyListAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView applyAdjunctView;
    TextView cityView;
    LinearLayout relyLayout;
    TextView locationView;
    TextView nameView;
    TextView phoneView;
    TextView selectCarView;
    final CompanyListAdapter adapter;
}
