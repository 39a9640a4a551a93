/*
 * Single-method listener that passes back one Serializable value.
 */
package com.altenor.driver.callback;

import java.io.Serializable;

public interface SerializableCallback {
    void onSerializableResult(Serializable serializable);
}
