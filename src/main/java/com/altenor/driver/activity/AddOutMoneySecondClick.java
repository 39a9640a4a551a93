package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for a second AddOutMoneyActivity view. Rapid repeats never reach doClick.
 */
class AddOutMoneySecondClick extends DebouncingOnClickListener
{

    AddOutMoneySecondClick(AddOutMoneyActivity_ViewBinding addoutmoneyactivity_viewbinding, AddOutMoneyActivity addoutmoneyactivity)
    {
        binding = addoutmoneyactivity_viewbinding;
        activity = addoutmoneyactivity;
    }

    @Override
    public void doClick(View view)
    {
        // Shares AddOutMoneyActivity.onClick, which tells views apart by id.
        activity.onClick(view);
    }

    final AddOutMoneyActivity_ViewBinding binding;
    final AddOutMoneyActivity activity;
}
