/*
 * Forwards a debounced click on OutInDetailActivity's save control to the activity's shared
 * onClick(View) handler.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OutInDetailSaveClick extends DebouncingOnClickListener {
    final OutInDetailActivity_ViewBinding binding;
    final OutInDetailActivity target;

    OutInDetailSaveClick(OutInDetailActivity_ViewBinding binding, OutInDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks the debouncing base class lets through; the shared handler
        // branches on the view it receives.
        this.target.onClick(view);
    }
}
