/*
 * Shows a chosen province and city from the options picker in a TextView and tells
 * ApplyCompanyActivity to reload its company list; when the picker reports no choice, the default
 * text is restored.
 */
package com.altenor.driver.activity;

import android.widget.TextView;

import com.jock.pickerview.view.OptionsPickerView;

final class CityPickerCallback
    implements OptionsPickerView.OnOptionsSelectListener
{

    CityPickerCallback(TextView textView, String s)
    {
        this.textView = textView;
        defaultText = s;
    }

    @Override
    public void onOptionsSelect(int i, int j, int k)
    {
        // No option set: show the default text again
        if (i == -1 && j == -1 && k == -1)
        {
            textView.setText(defaultText);
            return;
        } else
        {
            // i picks the province and j picks the city inside it, from the application's shared
            // lists. The label is the province text joined to the city text with no separator, so
            // province "A" and city "B" show as "AB".
            String s = BaseApplication.getInstance().provinceItems.get(i).getPickerViewText();
            s = s + BaseApplication.getInstance().cityItems.get(i).get(j).getPickerViewText();
            // Only the city text goes into ApplyCompanyActivity.selectedCityName, and it is set
            // before companyListView.refresh(true) is called.
            ApplyCompanyActivity.selectedCityName = BaseApplication.getInstance().cityItems.get(i).get(j).getPickerViewText();
            textView.setText(s);
            ApplyCompanyActivity.companyListView.refresh(true);
            return;
        }
    }

    final String defaultText;
    final TextView textView;
}
