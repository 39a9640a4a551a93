/*
 * Lets the user pick a car from an expandable list whose groups are ValueBean entries, then opens
 * AddOutMoneyActivity with that car. The activity hosts the nested fragment. The fragment builds
 * the CAR_EMPLOYERSCAR_REPONSE list request and handles child clicks. Activity and fragment share
 * static fields: the complete button, the activity, and the selected group and child indices. The
 * button starts disabled and only a child click enables it, so onClick runs after selectedCar is
 * set. The fragment's onDestroy clears the shared statics.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.altenor.driver.R;
import com.altenor.driver.adapter.BaseExpandableAdapter;
import com.altenor.driver.fragment.ClickablePullToRefreshExpandableListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarEmployerscarPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarEmployerscarReponse.ValueBean.CarsBean;
import com.altenor.driver.response.CarEmployerscarReponse.ValueBean;
import com.altenor.driver.util.ViewUtils;

public class SelCarDriverActivity extends BaseActivity implements
		OnClickListener {
	private SelCarDriverFragement carFragment;
	/**
	 * Values of the "in" and "out" extras, each 0 when absent; onClick forwards one of them as
	 * "type".
	 */
	private int inType, outType;
	/**
	 * Nothing here assigns it again, so the "sel_car_driver" extra is always true.
	 */
	private boolean sellCarDriver = true;

	static Button completeButton;
	public static Activity activity;

	/**
	 * -1 means nothing is selected; onChildClick sets both indices and the fragment's onDestroy
	 * puts them back to -1.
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
		// Stays disabled until onChildClick enables it, so a car has to be chosen before
		// completing.
		ViewUtils.disableButton(completeButton);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// After a recreation the restored fragment stays and no second one is added.
		carFragment = (SelCarDriverFragement) getSupportFragmentManager().findFragmentById(R.id.fram_car_content);
		if (carFragment == null) {
			carFragment = new SelCarDriverFragement();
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
			// A nonzero "in" wins; e.g. in=0, out=3 sends 3, while in=2, out=3 sends 2.
			outIntent.putExtra("type", inType == 0 ? outType : inType);
			outIntent.putExtra("sel_car_driver", sellCarDriver);
			outIntent.putExtra("carVo", carFragment.selectedCar);
			startActivity(outIntent);
			break;
		default:
			break;
		}
	}

	public static class SelCarDriverFragement extends ClickablePullToRefreshExpandableListFragment {

			private SelCarExpandableAdapter carDriverAdapter;
			/**
			 * Set by onChildClick and read by the activity's onClick; it is null until a child is
			 * tapped and again after onDestroy.
			 */
			CarsBean selectedCar;

			@Override
			protected BaseExpandableAdapter<?> getCallback() {
				this.carDriverAdapter = new SelCarExpandableAdapter(this);
				return carDriverAdapter;
			}

			@Override
			protected View ensureAttached() {
				return super.ensureAttached();
			}

			@Override
			public ProductListWrapperParam buildRequest() {
				ProductListWrapperParam listWrapperParam = new ProductListWrapperParam();
				listWrapperParam.productListParam = new CarEmployerscarPar();
				listWrapperParam.serviceMap = ServiceMap.CAR_EMPLOYERSCAR_REPONSE;
				return listWrapperParam;
			}

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Finds the tapped child through the adapter's group list: the group at
				// groupPosition is cast to ValueBean, and its child at childPosition is cast to
				// CarsBean.
				this.selectedCar = (CarsBean)((ValueBean)this.carDriverAdapter.getGroupList().get(groupPosition)).getChildData().get(childPosition);
				SelCarDriverActivity.selectedChildIndex = childPosition;
				SelCarDriverActivity.selectedGroupIndex = groupPosition;
				// Redraws the list after the stored indices change.
				this.carDriverAdapter.notifyDataSetChanged();
				ViewUtils.enableButton(SelCarDriverActivity.completeButton);
				return true;
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				// Resets the shared statics so a later instance starts with no selection and holds
				// no old button or activity.
				SelCarDriverActivity.selectedChildIndex = -1;
				SelCarDriverActivity.selectedGroupIndex = -1;
				this.selectedCar = null;
				this.carDriverAdapter = null;
				SelCarDriverActivity.activity = null;
				SelCarDriverActivity.completeButton = null;
				System.gc();
			}
		}
}
