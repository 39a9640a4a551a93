/*
 * A row of AllOrderTab children acting as a single-choice tab bar: a click selects only that child
 * and passes its order state to the StringCallback.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.altenor.driver.callback.StringCallback;

public class AllOrderTabwidget extends LinearLayout implements View.OnClickListener {
	/**
	 * The default until setOnOrderChangeListener replaces it.
	 */
	private StringCallback listener=new AllOrderTabwidgetListener(this);

	public AllOrderTabwidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child) {
		// Children without params get width 0 and weight 1, so all tabs share the row equally;
		// only this one-argument addView applies these params and the click listener.
		if(child.getLayoutParams()==null){
			final LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			lp.setMargins(0, 0, 0, 0);
			child.setLayoutParams(lp);
		}
		child.setFocusable(true);
		child.setClickable(true);
		super.addView(child);
		child.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		for(int i=0;i<getChildCount();i++){
			View localView=getChildAt(i);
			localView.setSelected(localView==v);
		}
		// Every clicked child must be an AllOrderTab, or this cast throws.
		AllOrderTab dTab=(AllOrderTab) v;
		listener.onResult(dTab.getOrderState());
	}

	public void setOnOrderChangeListener(StringCallback listener) {
		this.listener = listener;
	}



}
