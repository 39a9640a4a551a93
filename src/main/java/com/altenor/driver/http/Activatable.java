package com.altenor.driver.http;

/**
 * Something whose request replies are still wanted.
 */
public interface Activatable {
    boolean isRunning();
}
