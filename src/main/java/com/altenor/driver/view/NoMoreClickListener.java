package com.altenor.driver.view;

import android.view.View;

/**
 * Click handler for the end-of-list footer row; a tap does nothing.
 */
class NoMoreClickListener implements View.OnClickListener {

    final LoadMoreAdapter adapter;

    NoMoreClickListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
