package com.altenor.driver.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on AlertView's button list by reporting the tapped list position to the item
 * callback, if one is set, then dismissing the alert either way.
 */
class AlertItemClickListener implements AdapterView.OnItemClickListener {
	final AlertView alertView;  
	
	AlertItemClickListener(AlertView alertView) 
	{
		this.alertView = alertView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ( alertView.itemListener != null )
			alertView.itemListener.onPositionSelected(alertView, position);
				
		alertView.dismiss();
	}
	
	
}
