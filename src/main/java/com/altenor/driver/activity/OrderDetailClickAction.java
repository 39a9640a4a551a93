/*
 * Sends a click from a bound OrderDetailActivity view to the activity's no-argument onClick, with
 * ButterKnife's debouncing placed in front.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickAction extends DebouncingOnClickListener {
    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity target;

    OrderDetailClickAction(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base class lets through, and the clicked view is not
        // passed on.
        this.target.onClick();
    }
}
