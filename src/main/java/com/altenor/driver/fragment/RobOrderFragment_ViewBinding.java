/*
 * Binds RobOrderFragment's fields to views found in a source view, wires four of them to its
 * onClick, and undoes all of this in unbind. The constructor looks up each id, casts the view to
 * the field's type and assigns it. title_left, title_right, notice_right and custom_line_add also
 * get a debouncing click listener. Those four views are kept in private fields so unbind can
 * remove their listeners after it nulls the target's fields. unbind clears target last, so a
 * second call throws.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenor.driver.R;
import com.altenor.driver.view.OrderTabwidget;

public class RobOrderFragment_ViewBinding<T extends RobOrderFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Null means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's listener. The next three fields serve the same
   * purpose.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewNoticeRight;

  private View viewCustomLineAdd;

  /**
   * Throws if a listed id is missing or its view has the wrong type, and the description string
   * names the field or method involved.
   */
  public RobOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, saved for unbind, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores rapid repeat clicks and passes the others to target.onClick
    // with the clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", FrameLayout.class);
    target.robOrderList = Utils.findRequiredViewAsType(source, R.id.rob_order_list, "field 'robOrderList'", FrameLayout.class);
    target.noticeLeft = Utils.findRequiredViewAsType(source, R.id.notice_left, "field 'noticeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_right, "field 'noticeRight' and method 'onClick'");
    target.noticeRight = Utils.castView(view, R.id.notice_right, "field 'noticeRight'", TextView.class);
    viewNoticeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeUpCarMes = Utils.findRequiredViewAsType(source, R.id.notice_up_car_mes, "field 'noticeUpCarMes'", RelativeLayout.class);
    target.newOrderNum = Utils.findRequiredViewAsType(source, R.id.new_order_num, "field 'newOrderNum'", TextView.class);
    target.newOrderMessage = Utils.findRequiredViewAsType(source, R.id.new_order_message, "field 'newOrderMessage'", LinearLayout.class);
    target.robOrderYellowLine = Utils.findRequiredViewAsType(source, R.id.rob_order_yellow_line, "field 'robOrderYellowLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_line_add, "field 'customLineAdd' and method 'onClick'");
    target.customLineAdd = Utils.castView(view, R.id.custom_line_add, "field 'customLineAdd'", TextView.class);
    viewCustomLineAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderWidget = Utils.findRequiredViewAsType(source, R.id.order_widget, "field 'orderWidget'", OrderTabwidget.class);
    target.allCustomLine = Utils.findRequiredViewAsType(source, R.id.all_custom_line, "field 'allCustomLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.title = null;
    target.titleRight = null;
    target.titleBarLayout = null;
    target.robOrderList = null;
    target.noticeLeft = null;
    target.noticeRight = null;
    target.noticeUpCarMes = null;
    target.newOrderNum = null;
    target.newOrderMessage = null;
    target.robOrderYellowLine = null;
    target.customLineAdd = null;
    target.orderWidget = null;
    target.allCustomLine = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewNoticeRight.setOnClickListener(null);
    viewNoticeRight = null;
    viewCustomLineAdd.setOnClickListener(null);
    viewCustomLineAdd = null;

    this.target = null;
  }
}
