package com.altenor.driver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Footer click handler for the failed state: a tap switches the adapter to LOADING, which
 * refreshes the list, and then calls the adapter's load-more callback under the adapter's lock
 * with the captured parent cast to AdapterView.
 */
class FailedClickListener implements View.OnClickListener {

    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    FailedClickListener(LoadMoreAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // This runs before the callback, so a state set synchronously inside the callback stays.
        adapter.setLoadState(LoadState.LOADING);
        if (adapter.loadMoreListener != null) {
            synchronized (adapter.lock) {
                adapter.loadMoreListener.onAdapterSelected((AdapterView<?>) parent);
            }
        }
    }
}
