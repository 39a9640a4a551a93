/*
 * Enables the feedback screen's confirm button only while the feedback input holds text, checking
 * again after every edit.
 */
package com.altenor.driver.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.altenor.driver.callback.SimpleTextWatcher;
import com.altenor.driver.util.ViewUtils;

class FeedBackTextWatcher extends SimpleTextWatcher {

	final FeedBackActivity activity;

	FeedBackTextWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		// The input field is read directly instead of s; text made only of spaces still counts as
		// non-empty and enables the button.
		if (!TextUtils.isEmpty(activity.feedbackInput.getText().toString()))
			ViewUtils.enableButton(activity.confirmButton);
		else
			ViewUtils.disableButton(activity.confirmButton);
	}

}
