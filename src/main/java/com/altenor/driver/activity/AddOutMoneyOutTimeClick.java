/*
 * Relays a click to AddOutMoneyActivity.onClick with the clicked view. Butter Knife's
 * DebouncingOnClickListener base drops clicks that come too close after another one, and only the
 * clicks it keeps reach doClick.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddOutMoneyOutTimeClick extends DebouncingOnClickListener
{

    AddOutMoneyOutTimeClick(AddOutMoneyActivity_ViewBinding binding, AddOutMoneyActivity activity)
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
     * Stored next to the activity, but doClick reads only the activity.
     */
    final AddOutMoneyActivity_ViewBinding binding;
    final AddOutMoneyActivity activity;
}
