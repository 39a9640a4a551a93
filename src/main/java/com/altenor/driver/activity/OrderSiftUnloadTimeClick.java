/*
 * Forwards a debounced click on OrderSiftActivity's unload time control to the activity's shared
 * onClick(View) handler.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSiftUnloadTimeClick extends DebouncingOnClickListener {
    final OrderSiftActivity_ViewBinding binding;
    final OrderSiftActivity target;

    OrderSiftUnloadTimeClick(OrderSiftActivity_ViewBinding binding, OrderSiftActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks the debouncing base class accepts; the view is what lets the
        // handler pick the unload time branch.
        this.target.onClick(view);
    }
}
