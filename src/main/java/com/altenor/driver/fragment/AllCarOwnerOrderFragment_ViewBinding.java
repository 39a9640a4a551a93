/*
 * Fills the fragment's two bound view fields from the inflated view and clears them again in
 * unbind. findRequiredViewAsType fails if a view is missing or has the wrong type, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;
import com.altenor.driver.view.AllOrderTabwidget;

public class AllCarOwnerOrderFragment_ViewBinding<T extends AllCarOwnerOrderFragment> implements Unbinder {
  protected T target;

  public AllCarOwnerOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderWidget = Utils.findRequiredViewAsType(source, R.id.order_widget, "field 'orderWidget'", AllOrderTabwidget.class);
    target.allOrderList = Utils.findRequiredViewAsType(source, R.id.all_order_list, "field 'allOrderList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderWidget = null;
    target.allOrderList = null;

    this.target = null;
  }
}
