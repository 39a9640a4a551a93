/*
 * Debounced listener that the view binding puts on the notice banner. Each accepted click goes to
 * TransportManagerFragment.onClick with the clicked view, which opens InviteActivity.
 */
package com.altenor.driver.fragment;

import android.view.View;

class TransportManagerClickBinding extends butterknife.internal.DebouncingOnClickListener {
    final TransportManagerFragment_ViewBinding binding;
    final TransportManagerFragment fragment;

    TransportManagerClickBinding(TransportManagerFragment_ViewBinding binding, TransportManagerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
