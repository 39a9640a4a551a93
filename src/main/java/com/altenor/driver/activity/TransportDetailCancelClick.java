/*
 * Passes a click to TransportDetailActivity.onClick with the clicked view, once Butter Knife's
 * debouncing base has let it through, so rapid double taps count once.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransportDetailCancelClick extends DebouncingOnClickListener
{

    TransportDetailCancelClick(TransportDetailActivity_ViewBinding binding, TransportDetailActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }

    /**
     * Stored next to the activity, but doClick uses only the activity.
     */
    final TransportDetailActivity_ViewBinding binding;
    final TransportDetailActivity activity;
}
