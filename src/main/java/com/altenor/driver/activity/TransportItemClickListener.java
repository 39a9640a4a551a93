/*
 * Opens TransportDetailActivity for a tapped invoice in the order's transport list, passing the
 * invoice as the TransportMessageItem extra.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.response.DealIngTaskResponse;

class TransportItemClickListener implements AdapterView.OnItemClickListener {

    final CarOwnerOrderDetailActivity activity;

    TransportItemClickListener(CarOwnerOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DealIngTaskResponse.InvoiceVo messageItem = (DealIngTaskResponse.InvoiceVo) activity.transportList.getAdapter().getItem(position);
        // Copies the order's demandvo onto the list item itself before it is sent, so the detail
        // screen receives the demand along with the invoice.
        messageItem.demandvo = activity.dealingTask.demandvo;
        Intent intent = new Intent(activity, TransportDetailActivity.class);
        intent.putExtra("TransportMessageItem", messageItem);
        activity.startActivity(intent);
    }
}
