/*
 * Retries loading when the failure footer of a LoadMoreAdapter is tapped. It calls the adapter's
 * load-more callback under the adapter's lock, passing the stored parent, which must be an
 * AdapterView. It then switches the adapter to LOADING, which refreshes the list.
 */
package com.altenor.driver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.view.LoadState;

class FailedRetryListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    FailedRetryListener(LoadMoreAdapter loadMoreAdapter, ViewGroup viewGroup) {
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
