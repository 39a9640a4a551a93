/*
 * Click handler for the no-more footer. Its onClick body is empty, so a tap there does nothing.
 */
package com.altenor.driver.adapter;

import android.view.View;

class NoMoreClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    NoMoreClickListener(LoadMoreAdapter loadMoreAdapter) {
        this.adapter = loadMoreAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
