/*
 * Single-method listener that passes one int result back to its caller.
 */
package com.altenor.driver.callback;

public interface IntCallback {
    void onIntResult(int result);
}
