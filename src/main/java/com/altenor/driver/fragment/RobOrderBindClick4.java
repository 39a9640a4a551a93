/*
 * Forwards every click that passes the ButterKnife debounce to RobOrderFragment.onClick, handing
 * over the clicked view; it keeps references to the fragment and its binding.
 */
package com.altenor.driver.fragment;

import android.view.View;

class RobOrderBindClick4 extends butterknife.internal.DebouncingOnClickListener {
    final RobOrderFragment_ViewBinding binding;
    final RobOrderFragment fragment;

    RobOrderBindClick4(RobOrderFragment_ViewBinding binding, RobOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
