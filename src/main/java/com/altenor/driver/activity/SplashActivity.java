/*
 * Shows the splash screen, sends the START_INIT request and decides from its response whether to
 * prompt an upgrade or move on after a delay. A code of 100 with a nonzero upgrade and
 * upgradeforced equal to 1 shows the upgrade dialog; its right button starts the download and
 * closes the screen. Every other outcome posts SplashRunnable after LogUtils.timeout.
 * checkFirstLaunch shows the guide on first launch, tracked by a preference flag; otherwise
 * navigateToHome picks login, the self-info screen or the main tabs. Back is swallowed on this
 * screen.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.response.StartInitResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.LogUtils;
import com.altenor.driver.util.PrefsUtils;

/**
 * @description 启动界面
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
	private Dialog upgradeDialog;

	/**
	 * Kept from a response with code 100 so onClick can read the download URL; stays null
	 * otherwise.
	 */
	private StartInitResponse.ValueBean initValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initWindow();
		CommonUtils.sendInitRequest(this, ServiceMap.START_INIT);
	}

	private void handleInitResponse(NetworkTask task) {
		StartInitResponse response = (StartInitResponse) task.response;
		// Any code other than 100 skips the upgrade check and goes straight to delayed navigation.
		if (response.code == 100) {
			initValue = response.getValue();
			// 有新版本
			if (CommonUtils.isNonZero(initValue.upgrade) && initValue.getUpgradeforced() == 1) {
				// 提示更新
				upgradeDialog = DialogUtils.showAlertDialog(this, CommonUtils.isEqualOne(initValue.upgradeforced), initValue.upgradecontent);
				upgradeDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
			} else {
				// 不用升级直接跳过
				navigateDelayed();
			}

		} else {
			navigateDelayed();
		}
	}

	final void checkFirstLaunch() {
		boolean isFirst;
		SharedPreferences sharedPreferences = this.getSharedPreferences("SplashScreenActivity", MODE_PRIVATE);
		// An absent flag reads as false, so the first launch writes true and opens the guide;
		// later launches go home.
		isFirst = sharedPreferences.getBoolean("isFirst", false);
		if (!isFirst) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isFirst", true);
			editor.commit();
			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
		} else {
			navigateToHome();
		}
		// Finishes in both branches so the splash does not stay on the back stack.
		finish();
	}

	/**
	 * 跳转到主界面
	 */
	private void navigateToHome() {
		Intent intent;
		// With no stored token the user goes to login first.
		if (TextUtils.isEmpty(PrefsUtils.getUserToken())) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			// 判断改司机该车主了没
			if (!"usedSelf".equals(PrefsUtils.getValue("usedSelf", ""))) {
				intent = new Intent(this, OnselfMsgEActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(this, MainTabActivity.class);
				intent.putExtra("target_tab", "rob_new_order");
				CommonUtils.startActivityAndFinish(SplashActivity.this, intent);
			}
		}
	}

	/**
	 * 延时跳转
	 */
	private void navigateDelayed() {
		new Handler().postDelayed(new SplashRunnable(this), LogUtils.timeout);
	}

	@Override
	public void onRequestStart(NetworkTask networkTask) {
		super.onRequestStart(networkTask);
		switch (networkTask.serviceMap) {
		// The START_INIT response is examined from this callback.
		case START_INIT:
			handleInitResponse(networkTask);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinish(NetworkTask networkTask) {
		super.onRequestFinish(networkTask);
		switch (networkTask.serviceMap) {
		case START_INIT:
			// For START_INIT this callback also posts a delayed navigation.
			navigateDelayed();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 禁用退出
			return true;
		}
		// Other keys return false without reaching super.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_alert_right:
		    DialogUtils.dismissDialog(upgradeDialog);
		    // A null initValue passes null as the download URL.
		    CommonUtils.startDownload(this, initValue == null ? null : initValue.upgradeurl);
		    finish();
		    break;
		default:
		     break;
		}
	}
}
