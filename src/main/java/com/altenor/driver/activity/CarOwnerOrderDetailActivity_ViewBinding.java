/*
 * Connects the views of CarOwnerOrderDetailActivity to its annotated fields, and detaches them
 * again. The constructor looks up each view by id from the source view with ButterKnife's Utils,
 * which fails with the quoted field description when a required view is missing or of the wrong
 * type. The order-detail layout and the cancel button also get click listeners, and both views are
 * kept so unbind can remove those listeners. unbind nulls every field on the target, then the
 * listeners, then the target itself.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class CarOwnerOrderDetailActivity_ViewBinding<T extends CarOwnerOrderDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null check in unbind relies on this.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View orderDetailLayoutView;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View cancelOrderBtnView;

    public CarOwnerOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the two views that need both a field and a listener.
        View view;
        target.nowOrderState = Utils.findRequiredViewAsType(source, R.id.now_order_state, "field 'nowOrderState'", TextView.class);
        target.receiveOrderTime = Utils.findRequiredViewAsType(source, R.id.receive_order_time, "field 'receiveOrderTime'", TextView.class);
        target.confirmOrderTime = Utils.findRequiredViewAsType(source, R.id.confirm_order_time, "field 'confirmOrderTime'", TextView.class);
        target.orderWeight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'orderWeight'", TextView.class);
        target.balancePrice = Utils.findRequiredViewAsType(source, R.id.balance_price, "field 'balancePrice'", TextView.class);
        target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
        target.loadWeight = Utils.findRequiredViewAsType(source, R.id.load_weight, "field 'loadWeight'", TextView.class);
        target.unloadWeight = Utils.findRequiredViewAsType(source, R.id.unload_weight, "field 'unloadWeight'", TextView.class);
        target.lossWeight = Utils.findRequiredViewAsType(source, R.id.loss_weight, "field 'lossWeight'", TextView.class);
        target.lossPrice = Utils.findRequiredViewAsType(source, R.id.loss_price, "field 'lossPrice'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        // Looked up and cast in two steps because the same view fills the field and receives a
        // listener.
        view = Utils.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout' and method 'onClick'");
        target.orderDetailLayout = Utils.castView(view, R.id.order_detail_layout, "field 'orderDetailLayout'", RelativeLayout.class);
        orderDetailLayoutView = view;
        // The listener object receives both this binding and the target activity.
        view.setOnClickListener(new CarOwnerOrderDetailClickListener(this, target));
        target.fromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'fromAddress'", TextView.class);
        target.itemToIcon = Utils.findRequiredViewAsType(source, R.id.item_to_icon, "field 'itemToIcon'", ImageView.class);
        target.toAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toAddress'", TextView.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
        target.toTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'toTime'", TextView.class);
        target.accountStyle = Utils.findRequiredViewAsType(source, R.id.account_style, "field 'accountStyle'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.confirmOrderTimeLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_time_layout, "field 'confirmOrderTimeLayout'", LinearLayout.class);
        target.confirmOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.confirm_order_time_title, "field 'confirmOrderTimeTitle'", TextView.class);
        target.transportList = Utils.findRequiredViewAsType(source, R.id.transport_list, "field 'transportList'", ListView.class);
        // Same two-step lookup as the detail layout: the view fills cancelOrderBtn and gets its
        // own listener.
        view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onClick'");
        target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
        cancelOrderBtnView = view;
        view.setOnClickListener(new CarOwnerOrderCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nowOrderState = null;
        target.receiveOrderTime = null;
        target.confirmOrderTime = null;
        target.orderWeight = null;
        target.balancePrice = null;
        target.completeLayout = null;
        target.loadWeight = null;
        target.unloadWeight = null;
        target.lossWeight = null;
        target.lossPrice = null;
        target.totalPrice = null;
        target.orderDetailLayout = null;
        target.fromAddress = null;
        target.itemToIcon = null;
        target.toAddress = null;
        target.fromTime = null;
        target.toTime = null;
        target.accountStyle = null;
        target.priceLayout = null;
        target.price = null;
        target.confirmOrderTimeLayout = null;
        target.confirmOrderTimeTitle = null;
        target.transportList = null;
        target.cancelOrderBtn = null;

        // Removing the listeners stops the views from holding listener objects that were given the
        // target.
        orderDetailLayoutView.setOnClickListener(null);
        orderDetailLayoutView = null;
        cancelOrderBtnView.setOnClickListener(null);
        cancelOrderBtnView = null;

        // Cleared last, so any later unbind reaches the exception above.
        this.target = null;
    }
}
