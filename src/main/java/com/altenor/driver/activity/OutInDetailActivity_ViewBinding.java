/*
 * Connects OutInDetailActivity's layout to its fields and click handlers, and undoes that in
 * unbind. The constructor finds each required view in source and assigns it to the target. The
 * time text, delete button and save button also keep a local reference and get a click listener
 * that receives this binding and the target. unbind nulls the target's fields, removes those three
 * listeners and drops the target, so a repeated call returns at once.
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

public class OutInDetailActivity_ViewBinding<T extends OutInDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listeners after the target's fields are cleared.
     */
    private View timeView;
    private View deleteView;
    private View saveView;

    public OutInDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from source; the description string
        // names the field in that error.
        target.mEtInputMId = Utils.findRequiredViewAsType(source, R.id.et_input_mon, "field 'mEtInputMId'", EditText.class);
        target.mGridViewId = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridViewId'", GridView.class);
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvOutTimeId' and method 'onClick'");
        target.mTvOutTimeId = Utils.castView(view, R.id.tv_time, "field 'mTvOutTimeId'", TextView.class);
        timeView = view;
        view.setOnClickListener(new OutInDetailTimeClick(this,target));
        target.mEtRemarkId = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemarkId'", EditText.class);
        target.mTvCarPerId = Utils.findRequiredViewAsType(source, R.id.tv_car_per, "field 'mTvCarPerId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mBtnDelId' and method 'onClick'");
        target.mBtnDelId = Utils.castView(view, R.id.bt_delete, "field 'mBtnDelId'", Button.class);
        deleteView = view;
        view.setOnClickListener(new OutInDetailDeleteClick(this,target));
        target.mTvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCarId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSaveId' and method 'onClick'");
        target.mBtSaveId = Utils.castView(view, R.id.bt_save, "field 'mBtSaveId'", Button.class);
        saveView = view;
        view.setOnClickListener(new OutInDetailSaveClick(this,target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.mEtInputMId = null;
        target.mGridViewId = null;
        target.mTvOutTimeId = null;
        target.mEtRemarkId = null;
        target.mTvCarPerId = null;
        target.mBtnDelId = null;
        target.mTvCarId = null;
        target.mBtSaveId = null;

        // Listeners are detached before the references are dropped, since those references are the
        // only way to reach the views here.
        timeView.setOnClickListener(null);
        timeView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
