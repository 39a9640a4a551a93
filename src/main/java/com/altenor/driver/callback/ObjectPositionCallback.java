/*
 * Single-method listener that receives an item as an Object together with its int position.
 */
package com.altenor.driver.callback;

public interface ObjectPositionCallback {
    void onPositionSelected(Object item, int position);
}
