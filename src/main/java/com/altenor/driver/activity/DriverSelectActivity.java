package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Shows the selectable driver list and returns the picked driver to the caller.
 */
public class DriverSelectActivity extends BaseActivity implements SerializableCallback {

	/**
	 * These statics are read by the list fragment through the class name. They refer to the most
	 * recently created instance until it is destroyed.
	 */
	static Activity activity;

	static DriverListAdapter listAdapter;

	static List<Integer> selectedDriverIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The caller's selected ids arrive under "select_driver_list". This is null when the extra
		// is absent.
		selectedDriverIds = (List<Integer>) getIntent().getSerializableExtra("select_driver_list");
		
		setTitle(R.string.title_driver_select);
		// Set before the fragment is created below, because the fragment builds its adapter from
		// this static.
		activity = this;
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		DriverSelectActivity$DriverListFragment listFragment = new DriverSelectActivity$DriverListFragment();
		listFragment.setListener(this);
		transaction.replace(R.id.activity_content, listFragment);
		transaction.commit();
	}

	@Override
	public void onSerializableResult(Serializable serializable) {
		Intent intent = new Intent();
		intent.putExtra("select_driver_item", serializable);
		setResult(RESULT_OK, intent);
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics let go of this instance, unless a newer one has taken them over.
		if (activity == this) {
			activity = null;
			listAdapter = null;
		}
	}
}
