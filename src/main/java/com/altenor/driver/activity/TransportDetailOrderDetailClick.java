/*
 * Forwards a click to TransportDetailActivity.onClick, giving it the view that was hit. The
 * DebouncingOnClickListener base ignores a click that follows another one too closely.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransportDetailOrderDetailClick extends DebouncingOnClickListener
{

    TransportDetailOrderDetailClick(TransportDetailActivity_ViewBinding binding, TransportDetailActivity activity)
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
     * Kept with the activity, though only the activity is read on a click.
     */
    final TransportDetailActivity_ViewBinding binding;
    final TransportDetailActivity activity;
}
