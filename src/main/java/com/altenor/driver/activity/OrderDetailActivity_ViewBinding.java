/*
 * Binds OrderDetailActivity's annotated fields to their views and its grab button to the
 * no-argument onClick; ButterKnife.bind(this) creates it from the activity's content view. unbind
 * reverses this once, clearing every field and the button listener.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View robOrderBtnView;

  /**
   * Each findRequired call throws an exception naming the field if the view is absent or of
   * another type, so the layout must contain every id listed here.
   */
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.rob_order_btn, "field 'robOrderBtn' and method 'onClick'");
    target.robOrderBtn = Utils.castView(view, R.id.rob_order_btn, "field 'robOrderBtn'", TextView.class);
    robOrderBtnView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap sends one employee request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.detailTimedLayout = Utils.findRequiredViewAsType(source, R.id.detail_timed_layout, "field 'detailTimedLayout'", LinearLayout.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsTotalNum = Utils.findRequiredViewAsType(source, R.id.goods_total_num, "field 'goodsTotalNum'", TextView.class);
    target.goodsRestNum = Utils.findRequiredViewAsType(source, R.id.goods_rest_num, "field 'goodsRestNum'", TextView.class);
    target.detailGoodsLayout = Utils.findRequiredViewAsType(source, R.id.detail_goods_layout, "field 'detailGoodsLayout'", LinearLayout.class);
    target.balancePrice = Utils.findRequiredViewAsType(source, R.id.balance_price, "field 'balancePrice'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.lossPercent = Utils.findRequiredViewAsType(source, R.id.loss_percent, "field 'lossPercent'", TextView.class);
    target.balanceStyle = Utils.findRequiredViewAsType(source, R.id.balance_style, "field 'balanceStyle'", TextView.class);
    target.balanceMark = Utils.findRequiredViewAsType(source, R.id.balance_mark, "field 'balanceMark'", TextView.class);
    target.lodPlace = Utils.findRequiredViewAsType(source, R.id.lod_place, "field 'lodPlace'", TextView.class);
    target.lodTime = Utils.findRequiredViewAsType(source, R.id.lod_time, "field 'lodTime'", TextView.class);
    target.unlodPlace = Utils.findRequiredViewAsType(source, R.id.unlod_place, "field 'unlodPlace'", TextView.class);
    target.unlodTime = Utils.findRequiredViewAsType(source, R.id.unlod_time, "field 'unlodTime'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'companyPhone'", TextView.class);
    target.balanceMarks = Utils.findRequiredViewAsType(source, R.id.balance_marks, "field 'balanceMarks'", TextView.class);
    target.otherMarks = Utils.findRequiredViewAsType(source, R.id.other_marks, "field 'otherMarks'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.day = null;
    target.hour = null;
    target.minute = null;
    target.robOrderBtn = null;
    target.detailTimedLayout = null;
    target.goodsType = null;
    target.goodsName = null;
    target.goodsTotalNum = null;
    target.goodsRestNum = null;
    target.detailGoodsLayout = null;
    target.balancePrice = null;
    target.goodsPrice = null;
    target.lossPercent = null;
    target.balanceStyle = null;
    target.balanceMark = null;
    target.lodPlace = null;
    target.lodTime = null;
    target.unlodPlace = null;
    target.unlodTime = null;
    target.companyName = null;
    target.companyPhone = null;
    target.balanceMarks = null;
    target.otherMarks = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    robOrderBtnView.setOnClickListener(null);
    robOrderBtnView = null;

    // Marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
