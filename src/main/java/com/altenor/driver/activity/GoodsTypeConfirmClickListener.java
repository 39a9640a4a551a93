/*
 * Copies the goods type last tapped in the list, held in the activity's sortText, into the goods
 * type field and then closes the dialog.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.util.DialogUtils;

class GoodsTypeConfirmClickListener implements View.OnClickListener {
    final OrderSiftActivity activity;

    GoodsTypeConfirmClickListener(OrderSiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editGoodsType.setText(activity.sortText);
        DialogUtils.dismissDialog(activity.goodsTypeDialog);
    }
}
