/*
 * A tab that inflates record_tab_title into itself and carries a from address, a to address and an
 * int state. OrderTabwidget reports the state when the tab is clicked, and setText changes the
 * inner label.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.driver.R;

public class OrderTab extends LinearLayout {
	private TextView textView;
	private String fromAddress;
	private String toAddress;
	private int state;

	public OrderTab(Context context,String fromAddress,String toAddress,int state) {
		super(context);
		this.fromAddress=fromAddress;
		this.toAddress=toAddress;
		// The addresses are only stored here and returned by the getters.
		this.state=state;
		initView();
	}
	private void initView(){
		View.inflate(getContext(), R.layout.record_tab_title, this);
		textView=(TextView) findViewById(R.id.text1);
	}

	public int getState(){
		return this.state;
	}

	public String getFromAdd(){
		return this.fromAddress;
	}

	public String getToAdd(){
		return this.toAddress;
	}


	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	public void setText(CharSequence t) {
		textView.setText(t);
	}
}
