/*
 * Passes a debounced click on the custom line screen to the activity's shared onClick handler,
 * passing the clicked view through.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomLineToAddressClickListener extends DebouncingOnClickListener {

	final CustomLineActivity_ViewBinding binding;
	final CustomLineActivity activity;

	CustomLineToAddressClickListener(CustomLineActivity_ViewBinding binding,
			CustomLineActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * The activity's handler decides what happens for this view; extra taps that come before
	 * clicks are re-enabled never get here.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
