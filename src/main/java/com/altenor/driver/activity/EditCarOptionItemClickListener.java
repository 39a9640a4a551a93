/*
 * Records a tapped list entry as the pending city, car name or car length in static fields of the
 * edit-car screen. The dialogs' confirm listeners copy these values into the labels later.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class EditCarOptionItemClickListener implements AdapterView.OnItemClickListener {

	final EditCarInfoActivity  activity;

	/**
	 * Entries are cast to String on each tap, so the list has to hold strings.
	 */
	final List items;

	// 0: city, 1: car name, 2: car length
	final int selectType;

	EditCarOptionItemClickListener(EditCarInfoActivity  activity,
			List items, int selectType) {
		this.activity = activity;
		this.items = items;
		this.selectType = selectType;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String str = (String) items.get(position);
		// Only the static field is updated here, with no label change; a selectType other than 0,
		// 1 or 2 stores nothing.
		if (selectType == 1)
			EditCarInfoActivity.defaultCarName = str;
		else if (selectType == 0)
			EditCarInfoActivity.defaultCity = str;
		else if (selectType == 2)
			EditCarInfoActivity.defaultCarLength = str;
	}
}
