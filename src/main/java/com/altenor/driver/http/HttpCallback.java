package com.altenor.driver.http;

/**
 * Receives a request's outcome on the UI thread: onRequestStart with the parsed reply (any code),
 * onRequestFinish when no reply could be had or parsed, onRequestCancel when it was cancelled, and
 * onRequestFailure always last. See BaseActivity for the scheme.
 */
public interface HttpCallback extends Activatable {
    HttpCallback EMPTY = new HttpCallback() {
        public void onRequestStart(NetworkTask task) {}
        public void onRequestSuccess(NetworkTask task) {}
        public void onRequestFailure(NetworkTask task) {}
        public void onRequestCancel(NetworkTask task) {}
        public void onRequestRetry(NetworkTask task) {}
        public void onRequestFinish(NetworkTask task) {}
        public boolean isRunning() { return false; }
    };

    void onRequestStart(NetworkTask task);

    void onRequestSuccess(NetworkTask task);

    void onRequestFailure(NetworkTask task);

    void onRequestCancel(NetworkTask task);

    void onRequestRetry(NetworkTask task);

    void onRequestFinish(NetworkTask task);
}
