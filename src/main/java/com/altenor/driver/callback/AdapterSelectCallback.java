/*
 * Single-method listener that receives an AdapterView, letting a caller react to it.
 */
package com.altenor.driver.callback;

import android.widget.AdapterView;

public interface AdapterSelectCallback {
    void onAdapterSelected(AdapterView<?> adapterView);
}
