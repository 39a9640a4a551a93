/*
 * Handles a delete click on one custom route row and reports the entry to the adapter's callback
 * before removing it.
 */
package com.altenor.driver.adapter;

import android.view.View;

import com.altenor.driver.response.GetCustomLineResponse.ValueBean;

class CustomLineDeleteListener implements View.OnClickListener {
    final CustomLineAdapter owner;
    final ValueBean bean;
    final int position;

    CustomLineDeleteListener(CustomLineAdapter customLineAdapter, ValueBean valueBean, int i) {
        owner = customLineAdapter;
        bean = valueBean;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (owner.deleteListener != null) {
            owner.deleteListener.onSerializableResult(bean);
        }
        // Removes by the index captured at bind time; the redraw that follows rebinds the rows, so
        // the remaining rows get fresh indices.
        owner.lines.remove(position);
        owner.notifyDataSetChanged();
    }

}
