/*
 * Single-method listener that passes one untyped Object result back to its caller.
 */
package com.altenor.driver.callback;

public interface ObjectCallback {
    void onObjectResult(Object result);
}
