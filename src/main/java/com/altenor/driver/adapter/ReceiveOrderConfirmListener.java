/*
 * Confirms receiving an order: it closes the dialog held by the adapter, then passes the order to
 * the adapter's callback with code 1 and an empty message.
 */
package com.altenor.driver.adapter;

import android.view.View;

import com.altenor.driver.util.DialogUtils;

class ReceiveOrderConfirmListener implements View.OnClickListener {
    final ReceiveOrderClickListener outer;

    ReceiveOrderConfirmListener(ReceiveOrderClickListener receiveOrderClickListener) {
        this.outer = receiveOrderClickListener;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog(this.outer.adapter.dialog);
        this.outer.adapter.orderCallback.onSerializableCodeResult(this.outer.order, 1, "");
    }
}
