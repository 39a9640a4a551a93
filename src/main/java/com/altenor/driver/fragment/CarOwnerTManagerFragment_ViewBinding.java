/*
 * Assigns the tab layout and view pager of CarOwnerTManagerFragment from a source view, looked up
 * by id and type, and clears them again on unbind.
 */
package com.altenor.driver.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class CarOwnerTManagerFragment_ViewBinding<T extends CarOwnerTManagerFragment> implements Unbinder {
  protected T target;

  public CarOwnerTManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing view or one of another type makes the binding fail, and
    // the quoted text names the field in that error.
    target.detailTabs = Utils.findRequiredViewAsType(source, R.id.detail_tabs, "field 'detailTabs'", TabLayout.class);
    target.detailViewpager = Utils.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'detailViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    target.detailTabs = null;
    target.detailViewpager = null;
    target = null;
  }
}
