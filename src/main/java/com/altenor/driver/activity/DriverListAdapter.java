/*
 * Builds driver list rows, using the view-holder pattern so each row's child views are looked up
 * only once. Each row shows one driver's fields and ticks its checkbox when the driver's id is in
 * the selection set kept statically on the driver selection screen.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.DriverListResponse;
import com.altenor.driver.view.ListDataAdapter;

class DriverListAdapter extends ListDataAdapter<DriverListResponse.ValueBean> {

	private Activity activity;

	public DriverListAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated and its children found once, then the holder goes into the view's
		// tag; recycled rows get their holder back from the tag.
		DriverListViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new DriverListViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_driver_list, null);
			viewHolder.stateText = (TextView) convertView
					.findViewById(R.id.driver_state);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.driver_name);
			viewHolder.phoneText = (TextView) convertView
					.findViewById(R.id.driver_phone);
			viewHolder.idcardText = (TextView) convertView
					.findViewById(R.id.driver_idcard);
			viewHolder.checkBox=(CheckBox) convertView
					.findViewById(R.id.driver_ischecked);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DriverListViewHolder)convertView.getTag();
		}

		// Every field is set again on each call because a recycled row may still show another
		// driver's values.
		DriverListResponse.ValueBean data=getItem(position);
		viewHolder.stateText.setText(data.workstatev);
		viewHolder.nameText.setText(data.realname);
		viewHolder.phoneText.setText(data.phone);
		viewHolder.idcardText.setText(data.idnum);
		// The checked state comes from the shared selection set on each bind, so a recycled row
		// never keeps the previous driver's tick.
		viewHolder.checkBox.setChecked(DriverSelectActivity.selectedDriverIds.contains(data.id));
		
		return convertView;
	}

}
