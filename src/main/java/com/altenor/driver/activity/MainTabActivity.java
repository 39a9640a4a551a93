/*
 * Runs the driver app's main screen: a FragmentTabHost with four tabs, plus two start-up requests,
 * one for configuration and one for the full city list. onCreate sends both requests and builds
 * the tabs from a static list that is filled only once. It starts AddressService when the
 * "isdriver" preference is true, then switches to the tab named in the "target_tab" extra.
 * Responses arrive in onRequestStart. City data is flattened into lists held on BaseApplication.
 * The init reply can open an upgrade dialog, and that dialog's right button leads to onClick,
 * which starts the download. The public static tabHost outlives the activity until onDestroy
 * clears it.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.PerCenterFragment;
import com.altenor.driver.fragment.RobOrderFragment;
import com.altenor.driver.fragment.ToolFragment;
import com.altenor.driver.fragment.TransportManagerFragment;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AllCitysParam;
import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.response.RegionInfo;
import com.altenor.driver.response.StartInitResponse;
import com.altenor.driver.service.AddressService;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.altenor.driver.activity
 * @Description:主页
 */
public class MainTabActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {
	/** tab管理器 */
	public static FragmentTabHost tabHost;
	/** 初始tab列表 */
	private static volatile List<TabInfo> tabList = new ArrayList<TabInfo>();
	/**
	 * Created in handleStartInit only when the init reply asks for an upgrade, and dismissed in
	 * onClick.
	 */
	private Dialog upgradeDialog;
	/**
	 * Value of the last init reply with code 100, or null before one arrives, which is why onClick
	 * checks it for null.
	 */
	private StartInitResponse.ValueBean upgradeInfo;
	/** 上次按下的时间 */
	private long lastBackPressTime = 0;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		//获取配置参数接口
		CommonUtils.sendInitRequest(this, ServiceMap.START_INIT);
		initCommon();
		//获取所有城市信息
		requestAllCitys();
		// 初始化FragmentTabHost
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

		// 关联content
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		// 设置监听事件
		tabHost.setOnTabChangedListener(this);
		tabHost.getTabWidget().setDividerDrawable(null);// 不显示分割线
		// In each TabInfo, index holds a drawable id and iconRes holds a string id, so they go to
		// setImageResource and setText in that order; title becomes the tab tag that
		// selectTargetTab matches.
		for (TabInfo tabInfo : createTabs()) {
			View view = View.inflate(this, R.layout.main_tab_content, null);
			((ImageView) view.findViewById(R.id.tab_image)).setImageResource(tabInfo.index);
			((TextView) view.findViewById(R.id.tab_text)).setText(tabInfo.iconRes);
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabInfo.title);
			tabSpec.setIndicator(view);
			// Only the fragment's class is passed, so FragmentTabHost creates its own fragment
			// instances and the instance stored in TabInfo just supplies the class.
			tabHost.addTab(tabSpec, tabInfo.fragment.getClass(), null);
		}

		// getValue returns an Object, cast to Boolean, and is false when the preference was never
		// written.
		if ((Boolean) PrefsUtils.getValue("isdriver", false)) {
			startService(new Intent(this, AddressService.class));
		}
		// Runs after every tab is added, because setCurrentTabByTag can only match a tag that
		// already exists.
		selectTargetTab(getIntent());
	}

	private void selectTargetTab(Intent intent) {
		String targetTag = intent.getStringExtra("target_tab");
		// A missing or empty extra leaves the host on its first tab.
		if (!TextUtils.isEmpty(targetTag)) {
			tabHost.setCurrentTabByTag(targetTag);
			// Removing the extra means a later call with the same Intent object does not switch
			// tabs again.
			intent.removeExtra("target_tab");
		}
	}

	/**
	 * 初始化数据
	 *
	 * @param task
	 */
	private void handleStartInit(NetworkTask task) {
		StartInitResponse response = (StartInitResponse) task.response;
		// Only code 100 is acted on; any other init reply is dropped without a message.
		if (response.code == 100) {
			upgradeInfo = response.getValue();
			if (CommonUtils.isNonZero(upgradeInfo.upgrade)) {
				upgradeDialog = DialogUtils.showAlertDialog(MainTabActivity.this, false, upgradeInfo.upgradecontent);
				View btnRight = upgradeDialog.findViewById(R.id.bt_alert_right);
				btnRight.setOnClickListener(MainTabActivity.this);
			}
		}
	}





	private List<TabInfo> createTabs() {
		// The list is static, so later activity instances reuse the same four TabInfo objects in
		// this order: rob order, transport, tool, account.
		if (tabList.size() == 0) {
			TabInfo robOrderTab = new TabInfo();
			robOrderTab.fragment = new RobOrderFragment();
			robOrderTab.index = R.drawable.tab_rob_new_order;
			robOrderTab.iconRes = R.string.rob_new_order;
			robOrderTab.title = "rob_new_order";
			tabList.add(robOrderTab);

			TabInfo transportTab = new TabInfo();
			transportTab.fragment = new TransportManagerFragment();
			transportTab.index = R.drawable.tab_transport_manager;
			transportTab.iconRes = R.string.transport_manager;
			transportTab.title = "transport_manager";
			tabList.add(transportTab);

			TabInfo toolTab = new TabInfo();
			toolTab.fragment = new ToolFragment();
			toolTab.index = R.drawable.tab_tool;
			toolTab.iconRes = R.string.account_tool;
			toolTab.title = "account_tool";
			tabList.add(toolTab);

			TabInfo myAccountTab = new TabInfo();
			myAccountTab.fragment = new PerCenterFragment();
			myAccountTab.index = R.drawable.tab_my_account;
			myAccountTab.iconRes = R.string.my_account;
			myAccountTab.title = "my_account";
			tabList.add(myAccountTab);
		}
		return tabList;
	}

	/**
	 * 获取所有市
	 */
	private void requestAllCitys() {
		HttpRequestHelper.request(new AllCitysParam(), ServiceMap.ALL_CITYS, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		// Replies for both start-up requests are dispatched here by their serviceMap.
		switch (task.serviceMap) {
			case ALL_CITYS:
				AllCitysResponse response = (AllCitysResponse) task.response;
				if(response.code == 100){
					// All three shared lists are cleared first so that a repeated reply rebuilds
					// them instead of appending. Afterwards, parentRegions.get(i) and
					// childRegionLists.get(i) both describe value.get(i).
					BaseApplication.getInstance().childCityBeans.clear();
					BaseApplication.getInstance().parentRegions.clear();
					BaseApplication.getInstance().childRegionLists.clear();
					for(int i = 0; i < response.value.size(); i++){
						AllCitysResponse.ValueBean parent =  response.value.get(i);

						RegionInfo parentRegion = new RegionInfo();
						parentRegion.setId(parent.id);
						parentRegion.setParent(parent.parentid);
						parentRegion.setName(parent.name);
						BaseApplication.getInstance().parentRegions.add(i, parentRegion);

						ArrayList<RegionInfo> childRegions = new ArrayList<RegionInfo>();
						childRegions.clear();
						// A parent with null childs still gets an empty list, which keeps the two
						// lists index-aligned. For example, parents with 3 and 0 cities give
						// parentRegions of size 2, childRegionLists of sizes [3, 0], and 3 raw
						// beans in childCityBeans.
						if(response.value.get(i).childs  != null){
							for(int j =0;j < response.value.get(i).childs.size(); j++){
								BaseApplication.getInstance().childCityBeans.add(response.value.get(i).childs.get(j));
								AllCitysResponse.ValueBean child = response.value.get(i).childs.get(j);
								RegionInfo childRegion = new RegionInfo();
								childRegion.setId(child.id);
								childRegion.setParent(child.parentid);
								childRegion.setName(child.name);
								childRegions.add(j, childRegion);
							}
						}
						BaseApplication.getInstance().childRegionLists.add(childRegions);

					}
				} else {
					// A failed reply leaves the lists already cleared and empty, and shows a toast
					// of the citys string followed by the server message.
					ViewUtils.showShortToast(getString(R.string.citys)+response.message);
				}
				break;
			case START_INIT://接收初始数据
				handleStartInit(task);
				break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_alert_right:
				DialogUtils.dismissDialog(upgradeDialog);
				// Passes null as the URL if no init value has arrived.
				CommonUtils.startDownload(this, upgradeInfo == null ? null : upgradeInfo.upgradeurl);
				break;

			default:
				break;
		}
	}

	@Override
	public void onTabChanged(String tabId) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static tab host lets go of this instance, unless a newer one has taken it over.
		if (tabHost == findViewById(android.R.id.tabhost)) {
			tabHost = null;
		}
	}



	/** 再按一次返回退出 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of BACK is handled; lastBackPressTime starts at 0, so the first press
		// always shows the toast. For example, a press at 10,000 ms is recorded, a press at 11,500
		// ms (1,500 apart) finishes the activity, and a press at 12,500 ms instead would show the
		// toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				// 超出时间之间，需要再按一次
				ViewUtils.showShortToast("再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
				return true;
			} else {
				// 两次按下的时间已经小于2秒，退出程序
				overridePendingTransition(0, R.anim.activity_close);
				finish();
				System.gc();
				return true;
			}
		}
		// Other keys, and the key-up of BACK, go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
