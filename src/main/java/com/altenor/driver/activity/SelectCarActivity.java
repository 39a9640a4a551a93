/*
 * Shows a flat list of cars fetched with the CAR_EMPLIST request and, on completion, opens
 * AddOutMoneyActivity with the chosen car. The nested fragment owns the adapter. A row click
 * stores the selected position on the adapter and enables the complete button, which starts
 * disabled. doClick then reads that position back through the fragment's adapter. The button and
 * the activity are static fields, set during onCreate and cleared in the fragment's onDestroy.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.altenor.driver.R;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarListResponse.ValueBean;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class SelectCarActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car);
		activity = this;
		initViews();
		readIntentExtras();
		setupFragment();
	}

	private void initViews() {
		completeButton = (Button) findViewById(R.id.btn_complete);
	}

	private void setupFragment() {
		setTitle(R.string.sel_car);
		ViewUtils.disableButton(completeButton);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// After a recreation the restored fragment stays and no second one is added.
		carFragment = (SelectCarFragment) getSupportFragmentManager().findFragmentById(R.id.list_frame);
		if (carFragment == null) {
			carFragment = new SelectCarFragment();
			transaction.add(R.id.list_frame, carFragment);
		}
		transaction.commit();
	}

	public void doClick(View view) {
		Intent outIntent = null;
		switch (view.getId()) {
		case R.id.btn_complete:
			// Index written by onItemClick; the button stays disabled until a row has been
			// clicked.
			int selectedPosition = carFragment.selectCarAdapter.selectedPosition;
			ValueBean selectedCar = (ValueBean) carFragment.selectCarAdapter
					.getItem(selectedPosition);
			outIntent = new Intent(this, AddOutMoneyActivity.class);
			// A nonzero "in" wins; e.g. in=0, out=5 sends 5, while in=1, out=5 sends 1.
			outIntent.putExtra("type", inType == 0 ? outType : inType);
			outIntent.putExtra("carVo", selectedCar);
			startActivity(outIntent);
			break;
		default:
			break;
		}
	}

	private void readIntentExtras() {
		inType = getIntent().getIntExtra("in", 0);
		outType = getIntent().getIntExtra("out", 0);
	}

	private SelectCarFragment carFragment;
	/**
	 * Values of the "in" and "out" extras, each 0 when absent.
	 */
	private int inType, outType;
	static Button completeButton;
	static Activity activity;

	public static class SelectCarFragment extends ClickablePullToRefreshListFragment {

		SelectCarAdapter selectCarAdapter;

		@Override
		protected ListDataAdapter<?> getCallback() {
			this.selectCarAdapter = new SelectCarAdapter(this, this.getActivity());
			return selectCarAdapter;
		}

		@Override
		public ProductListWrapperParam buildRequest() {
			ProductListWrapperParam listWrapperParam = new ProductListWrapperParam();
			listWrapperParam.productListParam = new CarListParam();
			listWrapperParam.serviceMap = ServiceMap.CAR_EMPLIST;
			return listWrapperParam;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Drops the static references to the button and activity once the fragment is
			// destroyed.
			SelectCarActivity.completeButton = null;
			this.selectCarAdapter = null;
			SelectCarActivity.activity = null;
			System.gc();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ViewUtils.enableButton(SelectCarActivity.completeButton);
			// The click position is stored one lower, and doClick fetches getItem at that index;
			// e.g. tapping position 3 selects item 2.
			this.selectCarAdapter.selectedPosition = position - 1;
			this.selectCarAdapter.notifyDataSetChanged();
		}
	}
}
