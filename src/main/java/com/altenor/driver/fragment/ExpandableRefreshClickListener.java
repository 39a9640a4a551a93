/*
 * Click handler that calls refresh(true) on its PullToRefreshExpandableListFragment, whichever
 * view was tapped.
 */
package com.altenor.driver.fragment;

import android.view.View;

class ExpandableRefreshClickListener implements View.OnClickListener {

    final PullToRefreshExpandableListFragment fragment;

    ExpandableRefreshClickListener(PullToRefreshExpandableListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.refresh(true);
    }
}
