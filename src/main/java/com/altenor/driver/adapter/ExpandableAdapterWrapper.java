/*
 * Wraps an expandable list adapter and passes counts, groups, children and ids through to it,
 * while returning no views of its own and marking every child as not selectable. Change notices
 * from the wrapped adapter are relayed by an observer, so lists watching the wrapper refresh too.
 */
package com.altenor.driver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {

    public ExpandableAdapterWrapper(ExpandableListAdapter adapter) {
        wrapped = adapter;
        // Registered in the constructor, so from then on the wrapped adapter holds a reference to
        // this wrapper.
        adapter.registerDataSetObserver(new ForwardingDataSetObserver(this));
    }

    private ExpandableListAdapter wrapped = null;

    public ExpandableListAdapter getWrapped() {
        return (wrapped);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return (false);
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids whatever the wrapped adapter's own setting is.
        return (true);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        return (null);
    }

    @Override
    public int getGroupCount() {
        return (wrapped.getGroupCount());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (wrapped.getGroupId(groupPosition));
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (wrapped.getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (wrapped.getChildId(groupPosition, childPosition));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return (wrapped.getChildrenCount(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (wrapped.getChild(groupPosition, childPosition));
    }

}
