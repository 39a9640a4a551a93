package com.altenor.driver.activity;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds one driver row's text views and checkbox, so the adapter looks them up only when the row
 * is first inflated.
 */
public class DriverListViewHolder{
	
	TextView stateText;
	
	TextView nameText;
	
	CheckBox checkBox;
	
	TextView phoneText;
	
	TextView idcardText;
	
	final DriverListAdapter adapter;
	

	public DriverListViewHolder(DriverListAdapter adapter) {
		this.adapter=adapter;
	}
}
