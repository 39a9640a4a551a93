package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.altenor.driver.R;
import com.altenor.driver.util.ViewUtils;

/**
 * Car picker over a grouped list. Complete opens AddOutMoneyActivity with the car chosen in the
 * fragment.
 */
public class SelCarDriverActivity extends BaseActivity implements
		OnClickListener {
	private SelCarDriverActivity$SelCarDriverFragement carFragment;
	private int inType, outType;
	private boolean sellCarDriver = true;

	/**
	 * Static so the nested fragment can enable this button once a car is chosen.
	 */
	static Button completeButton;
	public static Activity activity;

	/**
	 * -1 means nothing is selected. The fragment writes these on a child click and resets them in
	 * onDestroy.
	 */
	static int selectedChildIndex = -1;
	static int selectedGroupIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sel_car_driver);
		activity = this;
		initViews();
		setupFragment();
	}

	private void initViews() {
		completeButton = (Button) findViewById(R.id.btn_complete);
		readIntentExtras();
	}

	private void readIntentExtras() {
		inType = getIntent().getIntExtra("in", 0);
		outType = getIntent().getIntExtra("out", 0);
	}

	private void setupFragment() {
		setTitle(getString(R.string.sel_car));
		// Disabled until onChildClick enables it, so Complete is normally pressed with a car
		// chosen.
		ViewUtils.disableButton(completeButton);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// After a recreation the restored fragment stays and no second one is added.
		carFragment = (SelCarDriverActivity$SelCarDriverFragement) getSupportFragmentManager().findFragmentById(R.id.fram_car_content);
		if (carFragment == null) {
			carFragment = new SelCarDriverActivity$SelCarDriverFragement();
			transaction.add(R.id.fram_car_content, carFragment);
		}
		transaction.commit();
		setListeners();
	}

	private void setListeners() {
		completeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent outIntent = null;
		switch (v.getId()) {
		case R.id.btn_complete:
			outIntent = new Intent(this, AddOutMoneyActivity.class);
			// A non-zero "in" wins over "out". For example, in=0, out=3 sends 3, and in=2, out=3
			// sends 2.
			outIntent.putExtra("type", inType == 0 ? outType : inType);
			outIntent.putExtra("sel_car_driver", sellCarDriver);
			outIntent.putExtra("carVo", carFragment.selectedCar);
			startActivity(outIntent);
			break;
		default:
			break;
		}
	}

}
