/*
 * Hands a debounced click on the driver order detail screen to the activity's single onClick
 * handler, passing along the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailLineClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailLineClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Butter Knife drops repeated taps until clicks are re-enabled, so one tap calls the handler
	 * once.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
