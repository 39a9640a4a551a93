/*
 * Connects AddOutMoneyActivity's annotated fields and its click handler to views in an inflated
 * layout, and can later undo that. The constructor looks up each required view and routes the date
 * and save views' clicks to the activity through listener objects. It keeps those two views so
 * unbind can detach their listeners.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class AddOutMoneyActivity_ViewBinding<T extends AddOutMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View saveView;

  private View outTimeView;

  /**
   * Each required lookup fails when its id is missing from source, so the layout must contain
   * every bound view.
   */
  public AddOutMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtMoneyId = Utils.findRequiredViewAsType(source, R.id.et_input_m, "field 'mEtMoneyId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_out_time, "field 'mTvOutTimeId' and method 'onClick'");
    target.mTvOutTimeId = Utils.castView(view, R.id.tv_out_time, "field 'mTvOutTimeId'", TextView.class);
    outTimeView = view;
    // The date field is both bound to mTvOutTimeId and made to forward clicks to the activity's
    // onClick.
    view.setOnClickListener(new AddOutMoneyOutTimeClick(this, target));
    target.mEtRemarkId = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemarkId'", EditText.class);
    target.mTvCarPerId = Utils.findRequiredViewAsType(source, R.id.tv_car_per, "field 'mTvCarPerId'", TextView.class);
    target.mTvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCarId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSaveId' and method 'onClick'");
    target.mBtSaveId = Utils.castView(view, R.id.bt_save, "field 'mBtSaveId'", Button.class);
    saveView = view;
    view.setOnClickListener(new AddOutMoneySaveClick(this, target));
    target.mGView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call returns here, because the first call clears target.
    if (target == null) return;

    target.mEtMoneyId = null;
    target.mTvOutTimeId = null;
    target.mEtRemarkId = null;
    target.mTvCarPerId = null;
    target.mTvCarId = null;
    target.mBtSaveId = null;
    target.mGView = null;

    // Removing the listeners drops their references to the activity before the views are released.
    outTimeView.setOnClickListener(null);
    outTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
