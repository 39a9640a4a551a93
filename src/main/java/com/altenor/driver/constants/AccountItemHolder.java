package com.altenor.driver.constants;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache shared by the account, car and company rows; each row fills the views it has.
 */
public class AccountItemHolder {
    public TextView typeView, plateView, weightView, carIdView, inView, outView, dateView, moneyView, nameView;
    public TextView carNumText, dateText, moneyText, nameText, typeText, applyText, cityText, companyNameText,
            locationText, phoneText, stateText;
    public ImageView iconView;
}
