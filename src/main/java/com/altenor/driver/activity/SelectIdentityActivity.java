/*
 * Lets a new user choose between the owner and driver roles with two image toggles, of which only
 * one is selected at a time, then routes on confirm. The owner image starts selected, so
 * confirming without a tap opens CarCheckActivity. Choosing driver opens
 * SubmitDriverMsgEditingActivity with a "driver" extra. Back sends the user to MainTabActivity
 * instead of the previous screen.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.altenor.driver.R;
import com.altenor.driver.util.CommonUtils;

public class SelectIdentityActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_identity);

		initViews();
	}

	private ImageView ownerImage;
	private ImageView driverImage;

	private void initViews() {
		ownerImage = (ImageView) findViewById(R.id.iv_owner);
		driverImage = (ImageView) findViewById(R.id.iv_driver);

		setupViews();
	}

	private void setupViews() {
		initTitleBar();
		setTitle(getString(R.string.select_identity_title));
		// Owner is the default role.
		ownerImage.setSelected(true);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// 车主
		case R.id.iv_owner:
			ownerImage.setSelected(true);
			driverImage.setSelected(false);
			break;

		// 司机
		case R.id.iv_driver:
			ownerImage.setSelected(false);
			driverImage.setSelected(true);
			break;

		// 选择好了, 点击确定
		case R.id.bt_confirm:
			// Only the driver image's state is checked; any other state goes to the car check
			// screen.
			if (driverImage.isSelected()) {
				Intent intent = new Intent(this,
						SubmitDriverMsgEditingActivity.class);
				intent.putExtra("driver", "driver");
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, CarCheckActivity.class);
				startActivity(intent);
			}
			break;
		}
	}
	
	/**
	 * 实体物理按键拦截
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key triggers the jump to the rob_new_order tab.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			 Intent intent = new Intent(this, MainTabActivity.class);
			 intent.putExtra("target_tab", "rob_new_order");
			 CommonUtils.startActivityAndFinish(this, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
