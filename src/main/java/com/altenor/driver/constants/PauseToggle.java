/*
 * Holds a running flag that resume and pause set and isRunning reads, each under one shared lock,
 * so any Activatable caller sees a pause as soon as it is made.
 */
package com.altenor.driver.constants;

import com.altenor.driver.http.Activatable;

/**
 * 监听请求是否需要暂停
 *
 */
public class PauseToggle implements Activatable {
    private final Object lock = new Object();
    private volatile boolean running = true;

    public void resume() {
        synchronized (lock) {
            running = true;
        }
    }

    public void pause() {
        synchronized (lock) {
            running = false;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

}
