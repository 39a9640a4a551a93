/*
 * Hands the clicked view to AddOutMoneyActivity.onClick once Butter Knife's debouncing base
 * accepts the click, so quick repeat taps do not reach the activity twice.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddOutMoneySaveClick extends DebouncingOnClickListener
{

    AddOutMoneySaveClick(AddOutMoneyActivity_ViewBinding binding, AddOutMoneyActivity activity)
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
     * Kept with the activity, though only the activity is used when a click arrives.
     */
    final AddOutMoneyActivity_ViewBinding binding;
    final AddOutMoneyActivity activity;
}
