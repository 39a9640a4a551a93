/*
 * Passes a debounced click on the driver order detail screen to the activity's shared onClick
 * method, which branches on the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverOrderDetailLoadImageClickListener extends DebouncingOnClickListener {

	final DriverOrderDetailActivity_ViewBinding binding;
	final DriverOrderDetailActivity activity;

	DriverOrderDetailLoadImageClickListener(
			DriverOrderDetailActivity_ViewBinding binding,
			DriverOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Contains no logic of its own; what this view's click does is decided entirely by the
	 * activity.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
