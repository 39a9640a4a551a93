/*
 * Opens the system dialer prefilled with order.demandvo.ownerphone when the row view is clicked,
 * launching it through the adapter's activity field.
 */
package com.altenor.driver.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;

/**
 * Dials the goods owner of the order row.
 */
class GoodsOwnerPhoneListener implements View.OnClickListener {
    final TransportOrderAdapter adapter;
    final InvoiceVo order;

    GoodsOwnerPhoneListener(TransportOrderAdapter adapter, InvoiceVo invoiceVo) {
        this.adapter = adapter;
        this.order = invoiceVo;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number and leaves placing the call to the user, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.demandvo.ownerphone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
