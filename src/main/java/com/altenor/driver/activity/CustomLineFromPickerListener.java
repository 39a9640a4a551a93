/*
 * Sets the custom line screen's start-location label from an options picker result, taking the
 * city name from the application's shared two-level city list.
 */
package com.altenor.driver.activity;

class CustomLineFromPickerListener implements com.jock.pickerview.view.OptionsPickerView.OnOptionsSelectListener {

	final CustomLineActivity activity;

	CustomLineFromPickerListener(CustomLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		// All three indexes at -1 mean nothing was chosen, so the label goes back to its fixed
		// prompt text.
		if (options1 == -1 && options2 == -1 && options3 == -1) {
			activity.fromAddress.setText("选择起始地");
		} else {
			BaseApplication.getInstance();
			// Only the first two indexes are used; for example options1=2, options2=0 reads entry
			// 0 under top-level entry 2.
			String fromcity = BaseApplication.cityItems.get(options1).get(options2)
					.getPickerViewText();
			activity.fromAddress.setText(fromcity);
		}
	}
}
