/*
 * Connects the transport detail screen's layout to the activity's view fields. The constructor
 * looks up each required view under source and stores it on the target. It also gives the phone
 * button, the cancel button and the order detail layout each their own click listener, built from
 * this binding and the target. unbind reverses this: it clears every field and removes the three
 * listeners. It can run only once after construction, and a second call throws.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

/**
 * The type parameter lets any subclass of the activity be bound through the same field
 * assignments.
 */
public class TransportDetailActivity_ViewBinding<T extends TransportDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind checks for that null to refuse a second call.
   */
  protected T target;

  /**
   * The three clickable views are also kept here, so unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View phoneBtnView;

  private View cancelOrderBtnView;

  private View orderDetailLayoutView;

  /**
   * Each required lookup throws if the id is missing under source, and the quoted field
   * description appears in the error message; if a lookup fails partway, the fields assigned
   * before it stay set.
   */
  public TransportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nowOrderState = Utils.findRequiredViewAsType(source, R.id.now_order_state, "field 'nowOrderState'", TextView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
    target.loadingWeight = Utils.findRequiredViewAsType(source, R.id.loading_weight, "field 'loadingWeight'", TextView.class);
    target.loadTime = Utils.findRequiredViewAsType(source, R.id.load_time, "field 'loadTime'", TextView.class);
    target.imageCarHead = Utils.findRequiredViewAsType(source, R.id.image_car_head, "field 'imageCarHead'", ImageView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carPlates = Utils.findRequiredViewAsType(source, R.id.car_plates, "field 'carPlates'", TextView.class);
    target.carLoad = Utils.findRequiredViewAsType(source, R.id.car_load, "field 'carLoad'", TextView.class);
    // Clickable views are first found as a plain View and then cast for the field, so the same
    // reference can take the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onClick'");
    target.phoneBtn = Utils.castView(view, R.id.phone_btn, "field 'phoneBtn'", TextView.class);
    phoneBtnView = view;
    // The listener is given this binding and the target; its behaviour is defined in its own
    // class.
    view.setOnClickListener(new TransportDetailPhoneClick(this, target));
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.driverIdcard = Utils.findRequiredViewAsType(source, R.id.driver_idcard, "field 'driverIdcard'", TextView.class);
    target.receiveOrderTime = Utils.findRequiredViewAsType(source, R.id.receive_order_time, "field 'receiveOrderTime'", TextView.class);
    target.configerOrderTime = Utils.findRequiredViewAsType(source, R.id.configer_order_time, "field 'configerOrderTime'", TextView.class);
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'fromAddress'", TextView.class);
    target.itemToIcon = Utils.findRequiredViewAsType(source, R.id.item_to_icon, "field 'itemToIcon'", ImageView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toAddress'", TextView.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
    target.toTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'toTime'", TextView.class);
    target.accountStyle = Utils.findRequiredViewAsType(source, R.id.account_style, "field 'accountStyle'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.receiveOrderLayout = Utils.findRequiredViewAsType(source, R.id.receive_order_layout, "field 'receiveOrderLayout'", LinearLayout.class);
    target.acceptOrderLayout = Utils.findRequiredViewAsType(source, R.id.accept_order_layout, "field 'acceptOrderLayout'", LinearLayout.class);
    target.loadOrderTime = Utils.findRequiredViewAsType(source, R.id.load_order_time, "field 'loadOrderTime'", TextView.class);
    target.loadOrderLayout = Utils.findRequiredViewAsType(source, R.id.load_order_layout, "field 'loadOrderLayout'", LinearLayout.class);
    target.transportOrderTime = Utils.findRequiredViewAsType(source, R.id.transport_order_time, "field 'transportOrderTime'", TextView.class);
    target.transportOrderLayout = Utils.findRequiredViewAsType(source, R.id.transport_order_layout, "field 'transportOrderLayout'", LinearLayout.class);
    target.arriveOrderTime = Utils.findRequiredViewAsType(source, R.id.arrive_order_time, "field 'arriveOrderTime'", TextView.class);
    target.arriveOrderLayout = Utils.findRequiredViewAsType(source, R.id.arrive_order_layout, "field 'arriveOrderLayout'", LinearLayout.class);
    // Found and cast in the same two steps as the phone button, so the cancel button can be stored
    // and later have its listener removed.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onClick'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new TransportDetailCancelClick(this, target));
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // Unlike the other two clickable views, this one is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout' and method 'onClick'");
    target.orderDetailLayout = Utils.castView(view, R.id.order_detail_layout, "field 'orderDetailLayout'", RelativeLayout.class);
    orderDetailLayoutView = view;
    view.setOnClickListener(new TransportDetailOrderDetailClick(this, target));
    target.loadWeight = Utils.findRequiredViewAsType(source, R.id.load_weight, "field 'loadWeight'", TextView.class);
    target.loadWeightLayout = Utils.findRequiredViewAsType(source, R.id.load_weight_layout, "field 'loadWeightLayout'", LinearLayout.class);
    target.unloadWeight = Utils.findRequiredViewAsType(source, R.id.unload_weight, "field 'unloadWeight'", TextView.class);
    target.lossWeight = Utils.findRequiredViewAsType(source, R.id.loss_weight, "field 'lossWeight'", TextView.class);
    target.lossPrice = Utils.findRequiredViewAsType(source, R.id.loss_price, "field 'lossPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the layout's views, so holding on to
    // the activity no longer keeps them alive.
    target.nowOrderState = null;
    target.locationAddress = null;
    target.loadingWeight = null;
    target.loadTime = null;
    target.imageCarHead = null;
    target.carType = null;
    target.carPlates = null;
    target.carLoad = null;
    target.phoneBtn = null;
    target.driverName = null;
    target.driverPhone = null;
    target.driverIdcard = null;
    target.receiveOrderTime = null;
    target.configerOrderTime = null;
    target.fromAddress = null;
    target.itemToIcon = null;
    target.toAddress = null;
    target.fromTime = null;
    target.toTime = null;
    target.accountStyle = null;
    target.priceLayout = null;
    target.price = null;
    target.receiveOrderLayout = null;
    target.acceptOrderLayout = null;
    target.loadOrderTime = null;
    target.loadOrderLayout = null;
    target.transportOrderTime = null;
    target.transportOrderLayout = null;
    target.arriveOrderTime = null;
    target.arriveOrderLayout = null;
    target.cancelOrderBtn = null;
    target.timeLayout = null;
    target.orderDetailLayout = null;
    target.loadWeight = null;
    target.loadWeightLayout = null;
    target.unloadWeight = null;
    target.lossWeight = null;
    target.lossPrice = null;
    target.totalPrice = null;
    target.completeLayout = null;

    // Removing the listeners clears the views' references to the listener objects, which hold this
    // binding and the activity.
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    orderDetailLayoutView.setOnClickListener(null);
    orderDetailLayoutView = null;

    // Cleared last, so any later unbind fails at the guard above instead of nulling fields again.
    this.target = null;
  }
}
