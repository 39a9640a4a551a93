/*
 * Opens a confirmation dialog when an order's receive button is tapped. The dialog is stored in
 * the adapter so the confirm handler can close it. The dialog's left button gets a
 * ReceiveOrderConfirmListener for the same order.
 */
package com.altenor.driver.adapter;

import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;
import com.altenor.driver.util.DialogUtils;

class ReceiveOrderClickListener implements View.OnClickListener {
    final TransportOrderAdapter adapter;
    final InvoiceVo order;

    ReceiveOrderClickListener(TransportOrderAdapter transportOrderAdapter, InvoiceVo invoiceVo) {
        this.adapter = transportOrderAdapter;
        this.order = invoiceVo;
    }

    @Override
    public void onClick(View view) {
        this.adapter.dialog = DialogUtils.showAlertDialog(this.adapter.activity, BaseApplication.getInstance().getString(R.string.receive_order), BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
        // The dialog must contain a bt_alert_left view, or this call throws.
        this.adapter.dialog.findViewById(R.id.bt_alert_left).setOnClickListener(new ReceiveOrderConfirmListener(this));
    }
}
