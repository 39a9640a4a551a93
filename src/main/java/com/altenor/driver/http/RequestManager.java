/*
 * A single shared registry of unfinished NetworkTasks. Tasks add and remove themselves, and
 * cancel(FragmentRequestCanceller) cancels those whose callback is a given fragment. Every method
 * is synchronized on the instance.
 */
package com.altenor.driver.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the running tasks, so that those of a closed screen can be cancelled.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final List<NetworkTask> tasks = new ArrayList<>();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    synchronized void add(NetworkTask task) {
        tasks.add(task);
    }

    synchronized void remove(NetworkTask task) {
        tasks.remove(task);
    }

    public synchronized void cancel(FragmentRequestCanceller canceller) {
        // Iterating over a copy keeps the loop valid if a cancel callback adds or removes tasks on
        // this list.
        for (NetworkTask task : new ArrayList<>(tasks)) {
            if (canceller.matches(task)) {
                task.cancel();
            }
        }
    }
}
