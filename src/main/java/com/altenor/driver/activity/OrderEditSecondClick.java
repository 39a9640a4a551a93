/*
 * Passes a second bound OrderEditActivity click, after ButterKnife's debouncing, to the same
 * onClick(View) method that the first listener calls.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderEditSecondClick extends DebouncingOnClickListener {
    final OrderEditActivity_ViewBinding binding;
    final OrderEditActivity target;

    OrderEditSecondClick(OrderEditActivity_ViewBinding binding, OrderEditActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards the view so the shared handler can tell this click apart from other clicks, for
        // example by checking the view's id.
        this.target.onClick(view);
    }
}
