/*
 * Relays change and invalidation notices from a wrapped adapter to its wrapper, so observers of
 * the wrapper hear of each change.
 */
package com.altenor.driver.adapter;

import android.database.DataSetObserver;

class ForwardingDataSetObserver extends DataSetObserver {
    final ExpandableAdapterWrapper owner;

    ForwardingDataSetObserver(ExpandableAdapterWrapper expandableAdapterWrapper) {
        owner = expandableAdapterWrapper;
    }

    @Override
    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.notifyDataSetInvalidated();
    }
}
