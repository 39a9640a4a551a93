/*
 * Holds a tab's title, icon resource, index and fragment in plain package-visible fields.
 */
package com.altenor.driver.activity;

import android.support.v4.app.Fragment;

class TabInfo {
    String title;
    int iconRes;
    int index;
    Fragment fragment;
}
