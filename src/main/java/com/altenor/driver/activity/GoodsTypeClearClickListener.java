/*
 * Empties the goods type field of OrderSiftActivity and closes its goods type dialog when the
 * clear button is clicked.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.util.DialogUtils;

class GoodsTypeClearClickListener implements View.OnClickListener {
    final OrderSiftActivity activity;

    GoodsTypeClearClickListener(OrderSiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editGoodsType.setText("");
        DialogUtils.dismissDialog(activity.goodsTypeDialog);
    }
}
