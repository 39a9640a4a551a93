/*
 * Starts the next load when the tap-to-load footer of a LoadMoreAdapter is clicked. The adapter's
 * callback runs under the adapter's lock with the stored parent cast to AdapterView. The adapter
 * then moves to LOADING, even when no callback is set.
 */
package com.altenor.driver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.view.LoadState;

class LoadMoreRetryListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    LoadMoreRetryListener(LoadMoreAdapter loadMoreAdapter, ViewGroup viewGroup) {
        this.adapter = loadMoreAdapter;
        this.parent = viewGroup;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.onLoadMoreListener != null) {
            synchronized (this.adapter.lock) {
                this.adapter.onLoadMoreListener.onAdapterSelected((AdapterView) this.parent);
            }
        }
        this.adapter.setState(LoadState.LOADING);
    }
}
