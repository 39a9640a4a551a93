/*
 * Opens the system dialer prefilled with the number from order.demandvo.phone when the row view is
 * clicked, launching it through the adapter's activity field.
 */
package com.altenor.driver.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;

/**
 * Dials the shipper company of the order row.
 */
class CompanyPhoneListener implements View.OnClickListener {
    final TransportOrderAdapter adapter;
    final InvoiceVo order;

    CompanyPhoneListener(TransportOrderAdapter adapter, InvoiceVo invoiceVo) {
        this.adapter = adapter;
        this.order = invoiceVo;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number; the user still presses call, so no call permission
        // is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.demandvo.phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
