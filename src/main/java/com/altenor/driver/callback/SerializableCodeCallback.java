/*
 * Single-method listener that passes back a Serializable value along with an int code and a
 * message string.
 */
package com.altenor.driver.callback;

import java.io.Serializable;

public interface SerializableCodeCallback {
    void onSerializableCodeResult(Serializable serializable, int code, String message);
}
