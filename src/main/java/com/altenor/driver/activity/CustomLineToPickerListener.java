/*
 * Sets the custom line screen's destination label from an options picker result, looking up the
 * name in the application's shared two-level city list.
 */
package com.altenor.driver.activity;

class CustomLineToPickerListener implements com.jock.pickerview.view.OptionsPickerView.OnOptionsSelectListener {

	final CustomLineActivity activity;

	CustomLineToPickerListener(CustomLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		// When all three indexes are -1 no choice was made, so the label is reset to its fixed
		// prompt text.
		if (options1 == -1 && options2 == -1 && options3 == -1) {
			activity.toAddress.setText("选择目的地");
		} else {
			BaseApplication.getInstance();
			// options3 is ignored; options1=0, options2=3 would read the fourth city under the
			// first top-level entry.
			String tocity = BaseApplication.cityItems.get(options1).get(options2)
					.getPickerViewText();
			activity.toAddress.setText(tocity);
		}
	}
}
