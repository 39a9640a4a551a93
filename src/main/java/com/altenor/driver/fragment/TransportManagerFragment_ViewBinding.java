/*
 * View binding for TransportManagerFragment. The constructor finds each required view in source by
 * id and stores it in the target's field, failing if a view is missing or has the wrong type. It
 * also puts a TransportManagerClickBinding on the notice banner. unbind clears those fields and
 * the banner's listener, then drops the target, so a second call throws IllegalStateException.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class TransportManagerFragment_ViewBinding<T extends TransportManagerFragment> implements Unbinder {
  protected T target;

  private View viewNoticeTransportMes;

  public TransportManagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", FrameLayout.class);
    target.noticeLeft = Utils.findRequiredViewAsType(source, R.id.notice_left, "field 'noticeLeft'", TextView.class);
    target.noticeRight = Utils.findRequiredViewAsType(source, R.id.notice_right, "field 'noticeRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_transport_mes, "field 'noticeTransportMes' and method 'onClick'");
    target.noticeTransportMes = Utils.castView(view, R.id.notice_transport_mes, "field 'noticeTransportMes'", RelativeLayout.class);
    // The banner view is kept here so that unbind can remove its listener after the target's field
    // has been cleared.
    viewNoticeTransportMes = view;
    viewNoticeTransportMes.setOnClickListener(new TransportManagerClickBinding(this, target));
    target.transportManager = Utils.findRequiredViewAsType(source, R.id.transport_manager, "field 'transportManager'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so the call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.titleBarLayout = null;
    target.noticeLeft = null;
    target.noticeRight = null;
    target.noticeTransportMes = null;
    target.transportManager = null;

    viewNoticeTransportMes.setOnClickListener(null);
    viewNoticeTransportMes = null;

    this.target = null;
  }
}
