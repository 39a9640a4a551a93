/*
 * Routes a debounced click on the driver order detail screen to the activity's one onClick method,
 * passing along the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailSecondPhoneClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailSecondPhoneClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Butter Knife's base class ignores extra taps until clicks are re-enabled on the main thread,
	 * so a double tap calls the handler once.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
