/*
 * Hands a debounced click on the custom line screen to the activity's shared onClick method,
 * passing along the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomLineFromAddressClickListener extends DebouncingOnClickListener {

	final CustomLineActivity_ViewBinding binding;
	final CustomLineActivity activity;

	CustomLineFromAddressClickListener(CustomLineActivity_ViewBinding binding,
			CustomLineActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Butter Knife's debouncing means a burst of taps produces one call here.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
