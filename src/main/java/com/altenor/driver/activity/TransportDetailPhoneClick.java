/*
 * Hands a debounced click to TransportDetailActivity.onClick with the clicked view. Repeat taps
 * that come too fast after a first one are dropped by the Butter Knife base class.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransportDetailPhoneClick extends DebouncingOnClickListener
{

    TransportDetailPhoneClick(TransportDetailActivity_ViewBinding binding, TransportDetailActivity activity)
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
     * The binding is kept here, but doClick reads only the activity field.
     */
    final TransportDetailActivity_ViewBinding binding;
    final TransportDetailActivity activity;
}
