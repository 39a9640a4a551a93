/*
 * Serves an expandable list from one list of groups. Each group must be a ChildList, whose size
 * and getChildData supply the children. Ids are positions, so hasStableIds reports false.
 */
package com.altenor.driver.adapter;

import android.widget.BaseExpandableListAdapter;

import com.altenor.driver.response.ChildList;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable twin of ListDataAdapter: holds the groups, each a ChildList giving its children.
 * Subclasses supply only the group and child views.
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {

    private List<T> items = new ArrayList<T>();

    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws; a null list gives zero groups.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List getGroupList() {
        return items;
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group that is not a ChildList throws ClassCastException here.
        return ((ChildList) getGroup(groupPosition)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ChildList) getGroup(groupPosition)).getChildData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
