/*
 * Sends debounced clicks from the car owner order detail screen to the activity's one onClick
 * method, passing along the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarOwnerOrderDetailClickListener extends DebouncingOnClickListener {

	final CarOwnerOrderDetailActivity_ViewBinding binding;
	final CarOwnerOrderDetailActivity activity;

	CarOwnerOrderDetailClickListener(
			CarOwnerOrderDetailActivity_ViewBinding binding,
			CarOwnerOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * The view passed here is the one that was clicked, so the shared handler can branch on its
	 * id.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
