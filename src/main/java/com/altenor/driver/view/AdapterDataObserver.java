/*
 * Relays change and invalidation events from a wrapped adapter to its ListAdapterWrapper, so views
 * bound to the wrapper refresh too.
 */
package com.altenor.driver.view;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

	final ListAdapterWrapper adapter;
	
	AdapterDataObserver(ListAdapterWrapper wrapper) 
	{
		adapter = wrapper;
	}
	
	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.notifyDataSetInvalidated();
	}
	
	
}
