/*
 * Passes a debounced click on the driver order detail screen to the activity's shared onClick
 * handler, which branches on the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailUnloadImageClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailUnloadImageClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Only the first of several rapid taps reaches the handler, since Butter Knife debounces
	 * clicks before calling doClick.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
