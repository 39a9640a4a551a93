/*
 * Handles the cancel tap on a bound-employer row, acting only when the clicked view id is
 * R.id.cancel. It first passes the item to the adapter's callback, then removes it from the list
 * and redraws. Finally it shows ViewUtils.showCancelPopup with the employer's phone.
 */
package com.altenor.driver.fragment;

import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.response.DriverEmployersAvalReponse;
import com.altenor.driver.util.ViewUtils;

class CurrentBandCancelListener implements View.OnClickListener {

    final CurrentBandAdapter adapter;
    private DriverEmployersAvalReponse.ValueBean item;

    public CurrentBandCancelListener(CurrentBandAdapter adapter,
                                     DriverEmployersAvalReponse.ValueBean item) {
        this.adapter = adapter;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                adapter.callback.onSerializableResult(item);
                adapter.getItems().remove(item);
                adapter.notifyDataSetChanged();
                ViewUtils.showCancelPopup(adapter.activity, item.employerphone);
                break;
        }
    }
}
