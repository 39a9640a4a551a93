/*
 * Per-row cache of the five account TextViews plus the adapter that created it, kept in the row's
 * tag.
 */
package com.altenor.driver.fragment;

import android.widget.TextView;

class AccountRecordHolder {

    final AccountRecordAdapter adapter;

    TextView dateText;
    TextView typeText;
    TextView nameText;
    TextView carNumText;
    TextView moneyText;

    AccountRecordHolder(AccountRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
