/*
 * Connects CustomLineActivity to its layout. The constructor looks up each view in source by id,
 * stores it in the activity's field, and attaches click listeners to the four views that open a
 * picker, swap the cities or submit. Those four views are kept here, so unbind can remove their
 * listeners and drop every reference it holds.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altenor.driver.R;

/**
 * Provides easy way to bind elements from {@link CustomLineActivity} during its construction.
 */
public class CustomLineActivity_ViewBinding<T extends CustomLineActivity> implements Unbinder
{
	/** Used as target of data binding during construction. */
	protected T target;

	/**
	 * Held only so unbind can detach their listeners; btnAdd and customLineList get no listener
	 * and are not kept.
	 */
	private View btnCompleteView, fromAddressView, changeImageView, toAddressView;

	/**
	 * findRequiredView and findRequiredViewAsType throw when an id is missing or of another type;
	 * the quoted text names the field in that error.
	 */
	public CustomLineActivity_ViewBinding(T target, View source)
	{
		this.target = target;

		target.btnAdd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", RelativeLayout.class);
		target.customLineList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.custom_line_list, "field 'customLineList'", ListView.class);
		View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
		target.btnComplete = butterknife.internal.Utils.castView(view, R.id.btn_complete,
				"field 'btnComplete'", Button.class);
		btnCompleteView = view;
		// The listener gets both this binding and the target activity.
		view.setOnClickListener(new CustomLineCompleteClickListener(this, target));

		view = butterknife.internal.Utils.findRequiredView(source, R.id.from_address, "field 'fromAddress' and method 'onClick'");
		target.fromAddress = butterknife.internal.Utils.castView(view, R.id.from_address,
				"field 'fromAddress'", TextView.class);
		fromAddressView = view;
		view.setOnClickListener(new CustomLineFromAddressClickListener(this, target));

		view = butterknife.internal.Utils.findRequiredView(source, R.id.change_image, "field 'changeImage' and method 'onClick'");
		target.changeImage = butterknife.internal.Utils.castView(view, R.id.change_image,
				"field 'changeImage'", ImageView.class);
		changeImageView = view;
		view.setOnClickListener(new CustomLineChangeClickListener(this, target));

		view = butterknife.internal.Utils.findRequiredView(source, R.id.to_address, "field 'toAddress' and method 'onClick'");
		target.toAddress = butterknife.internal.Utils.castView(view, R.id.to_address,
				"field 'toAddress'", TextView.class);
		toAddressView = view;
		view.setOnClickListener(new CustomLineToAddressClickListener(this, target));
	}

	@Override
	public void unbind()
	{
		// After the first call target is null, so later calls return here and do nothing.
		if (target == null) return;

		btnCompleteView.setOnClickListener(null);
		btnCompleteView = null;
		fromAddressView.setOnClickListener(null);
		fromAddressView = null;
		changeImageView.setOnClickListener(null);
		changeImageView = null;
		toAddressView.setOnClickListener(null);
		toAddressView = null;

		this.target = null;
	}
}
