/*
 * Passes child clicks to the delegate only when the LoadMoreAdapter's wrapped adapter is non-null
 * and has at least one group. The adapter is read at click time, so later adapter changes are
 * seen. Clicks are dropped otherwise.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.altenor.driver.adapter.LoadMoreAdapter;

/**
 * Wrapper for an OnChildClickListener that ignores taps when the list is empty.
 */
class ExpandableChildClickGuard implements ExpandableListView.OnChildClickListener {

    private final ExpandableListView.OnChildClickListener delegate;
    private final LoadMoreAdapter adapterProvider;

    public ExpandableChildClickGuard(ExpandableListView.OnChildClickListener delegate,
                                     LoadMoreAdapter adapterProvider) {
        this.delegate = delegate;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
                                int childPosition, long id) {
        ExpandableListAdapter adapter = adapterProvider.getWrapped();
        if (adapter != null && adapter.getGroupCount() > 0) {
            delegate.onChildClick(parent, view, groupPosition, childPosition, id);
        }
        // Returns true in both cases, so the click is reported as handled; the delegate's own
        // return value is ignored.
        return true;
    }
}
