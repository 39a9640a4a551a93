/*
 * Forwards a debounced click on the custom line screen to the activity's shared onClick handler,
 * passing the clicked view.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomLineCompleteClickListener extends DebouncingOnClickListener {

	final CustomLineActivity_ViewBinding binding;
	final CustomLineActivity activity;

	CustomLineCompleteClickListener(CustomLineActivity_ViewBinding binding,
			CustomLineActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Holds no logic of its own; the activity decides what this view's click does.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
