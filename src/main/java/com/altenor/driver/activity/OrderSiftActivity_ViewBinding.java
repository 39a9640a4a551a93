/*
 * Connects OrderSiftActivity's layout to its fields and click handlers, and undoes that in unbind.
 * The constructor looks up each view in source and stores it in the target's field. For the three
 * rows and the complete button it also keeps the view locally and sets a click listener that
 * receives both this binding and the target. unbind clears the target's fields, removes those four
 * listeners and drops the target, so a second unbind returns early.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

public class OrderSiftActivity_ViewBinding<T extends OrderSiftActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners, because the target's own fields are nulled
     * before that step.
     */
    private View goodsTypeView;
    private View loadTimeView;
    private View unloadTimeView;
    private View completeView;

    public OrderSiftActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editGoodsType = Utils.findRequiredViewAsType(source, R.id.edit_goods_type, "field 'editGoodsType'", TextView.class);
        // The required lookups throw when source lacks the id; the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.sift_goods_type, "field 'siftGoodsType' and method 'onClick'");
        target.siftGoodsType = Utils.castView(view, R.id.sift_goods_type, "field 'siftGoodsType'", LinearLayout.class);
        goodsTypeView = view;
        view.setOnClickListener(new OrderSiftGoodsTypeClick(this,target));
        target.editLoadTime = Utils.findRequiredViewAsType(source, R.id.edit_load_time, "field 'editLoadTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sift_load_time, "field 'siftLoadTime' and method 'onClick'");
        target.siftLoadTime = Utils.castView(view, R.id.sift_load_time, "field 'siftLoadTime'", LinearLayout.class);
        loadTimeView = view;
        view.setOnClickListener(new OrderSiftLoadTimeClick(this,target));
        target.editUnloadTime = Utils.findRequiredViewAsType(source, R.id.edit_unload_time, "field 'editUnloadTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sift_unload_time, "field 'siftUnloadTime' and method 'onClick'");
        target.siftUnloadTime = Utils.castView(view, R.id.sift_unload_time, "field 'siftUnloadTime'", LinearLayout.class);
        unloadTimeView = view;
        view.setOnClickListener(new OrderSiftUnloadTimeClick(this,target));
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new OrderSiftCompleteClick(this,target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.editGoodsType = null;
        target.siftGoodsType = null;
        target.editLoadTime = null;
        target.siftLoadTime = null;
        target.editUnloadTime = null;
        target.siftUnloadTime = null;
        target.btnComplete = null;

        // Each listener is removed before its local reference is dropped, since after nulling the
        // view could no longer be reached.
        goodsTypeView.setOnClickListener(null);
        goodsTypeView = null;
        loadTimeView.setOnClickListener(null);
        loadTimeView = null;
        unloadTimeView.setOnClickListener(null);
        unloadTimeView = null;
        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
