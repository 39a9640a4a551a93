/*
 * Caches the five TextViews of one adjunct row, so a recycled row skips the findViewById lookups.
 */
package com.altenor.driver.fragment;

import android.widget.TextView;

class AdjunctViewHolder {
    TextView companyNameText, phoneText, locationText, carNumText, typeText;
    final AdjunctListAdapter adapter;

    AdjunctViewHolder(AdjunctListAdapter adapter) {
        this.adapter = adapter;
    }
}
