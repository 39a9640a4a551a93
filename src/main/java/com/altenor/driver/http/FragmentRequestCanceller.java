package com.altenor.driver.http;

import android.support.v4.app.Fragment;

/**
 * Matches the tasks whose callback is the given fragment.
 */
public class FragmentRequestCanceller {
    private final Fragment fragment;

    public FragmentRequestCanceller(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean matches(NetworkTask task) {
        return task.callback == fragment;
    }
}
