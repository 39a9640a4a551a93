/*
 * Sends a debounced click from the driver order detail screen to the activity's single onClick
 * handler, together with the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailReceiveClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailReceiveClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Any rule about whether the order can be received lives in the activity's handler, not here.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
