/*
 * Single-method listener that passes one String result back to its caller.
 */
package com.altenor.driver.callback;

public interface StringCallback {
    void onResult(String result);
}
