/*
 * Routes a debounced click on the custom line screen to the activity's shared onClick, passing the
 * clicked view through.
 */
package com.altenor.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomLineChangeClickListener extends DebouncingOnClickListener {

	final CustomLineActivity_ViewBinding binding;
	final CustomLineActivity activity;

	CustomLineChangeClickListener(CustomLineActivity_ViewBinding binding,
			CustomLineActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Repeated taps that come before Butter Knife re-enables clicks are dropped before this runs.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
