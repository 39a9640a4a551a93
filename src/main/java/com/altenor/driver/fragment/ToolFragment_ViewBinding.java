/*
 * Binds ToolFragment's mViewPager to the view_pager view and throws if that view is missing or is
 * not a ViewPager. unbind clears the field and throws if it is called a second time.
 */
package com.altenor.driver.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class ToolFragment_ViewBinding<T extends ToolFragment> implements Unbinder {
  protected T target;

  public ToolFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
