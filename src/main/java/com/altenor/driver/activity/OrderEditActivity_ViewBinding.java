/*
 * Binds OrderEditActivity's annotated fields to their views and routes both the add button and the
 * grab button to onClick(View). Each listener passes the clicked view, so the activity's switch on
 * its id tells the two apart. unbind clears every field, removes both listeners and may run only
 * once.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class OrderEditActivity_ViewBinding<T extends OrderEditActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so unbind can remove their listeners.
   */
  private View btnAddView;

  private View robOrderBtnView;

  public OrderEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or belongs to another view
    // type.
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'fromAddress'", TextView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toAddress'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.totalWeight = Utils.findRequiredViewAsType(source, R.id.total_weight, "field 'totalWeight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", RelativeLayout.class);
    btnAddView = view;
    // Debouncing drops repeat clicks until the main thread has handled the current one, so a
    // double tap adds one row, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.restWeight = Utils.findRequiredViewAsType(source, R.id.rest_weight, "field 'restWeight'", TextView.class);
    target.orderWeight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'orderWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rob_order_btn, "field 'robOrderBtn' and method 'onClick'");
    target.robOrderBtn = Utils.castView(view, R.id.rob_order_btn, "field 'robOrderBtn'", TextView.class);
    robOrderBtnView = view;
    // The same debouncing keeps a double tap on the grab button to one upload request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fromAddress = null;
    target.toAddress = null;
    target.goodsType = null;
    target.totalWeight = null;
    target.listView = null;
    target.addImage = null;
    target.btnAdd = null;
    target.restWeight = null;
    target.orderWeight = null;
    target.robOrderBtn = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    robOrderBtnView.setOnClickListener(null);
    robOrderBtnView = null;

    this.target = null;
  }
}
