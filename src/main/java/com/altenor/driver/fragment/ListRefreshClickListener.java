/*
 * Click handler that calls refresh(true) on its PullToRefreshListFragment for any tapped view.
 */
package com.altenor.driver.fragment;

import android.view.View;

class ListRefreshClickListener implements View.OnClickListener {

    final PullToRefreshListFragment fragment;

    ListRefreshClickListener(PullToRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.refresh(true);
    }
}
