/*
 * View cache for one bound-employer row, kept in the row's tag.
 */
package com.altenor.driver.fragment;

import android.widget.TextView;

class CurrentBandHolder {

    TextView phoneText;
    TextView cancelText;
}
