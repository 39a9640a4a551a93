/*
 * Forwards a debounced click on the driver order detail screen to the activity's shared onClick
 * method, passing the clicked view through.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailPhoneClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailPhoneClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * The activity tells this view apart from others by the view passed here; quick repeat taps
	 * are dropped first.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
