/*
 * A tab that inflates order_tab_title into itself and carries an order-state string, which
 * AllOrderTabwidget reports when the tab is clicked; setText changes the inner label.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.driver.R;

public  class AllOrderTab extends LinearLayout {
	private TextView textView;
	private String orderState;

	public AllOrderTab(Context context,String orderState) {
		super(context);
		this.orderState=orderState;
		initView();
	}


	private void initView(){
		View.inflate(getContext(), R.layout.order_tab_title, this);
		textView=(TextView) findViewById(R.id.text1);
	}

	public String getOrderState(){
		return this.orderState;
	}


	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	public void setText(CharSequence t) {
		textView.setText(t);
	}
}
