/*
 * Opens the system dialer prefilled with order.drivervo.phone when clicked, started from the
 * adapter's context field rather than an activity.
 */
package com.altenor.driver.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;

/**
 * Dials the driver of the invoice row.
 */
class PhoneClickListener implements View.OnClickListener {
    final TransportMessageAdapter adapter;
    final InvoiceVo order;

    PhoneClickListener(TransportMessageAdapter adapter, InvoiceVo invoiceVo) {
        this.adapter = adapter;
        this.order = invoiceVo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.drivervo.phone));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when adapter.context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
