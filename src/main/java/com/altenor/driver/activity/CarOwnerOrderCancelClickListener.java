/*
 * Passes each debounced click on its view to the car owner order detail activity's single onClick
 * handler, which tells the views apart by the view it receives.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarOwnerOrderCancelClickListener extends DebouncingOnClickListener {

	final CarOwnerOrderDetailActivity_ViewBinding binding;
	final CarOwnerOrderDetailActivity activity;

	CarOwnerOrderCancelClickListener(
			CarOwnerOrderDetailActivity_ViewBinding binding,
			CarOwnerOrderDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Butter Knife's base class drops extra clicks until the main thread re-enables clicks, so a
	 * quick double tap reaches the activity only once.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
