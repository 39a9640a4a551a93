/*
 * Lets a driver upload a license photo and submit it, either as a new driver or as an update, or
 * only view it. Tapping the photo sets pickSource to 5 and opens a two-option action sheet. The
 * picked image comes back through onActivityResult, is cropped, saved to a file and uploaded,
 * which sets photoUploaded and photoUrl. submitForm sends nothing until an upload has succeeded,
 * then sends DRIVER_UPDATE for page types 2 and 4 and DRIVER_ADD otherwise. Responses arrive in
 * onRequestStart, which shows a toast and either navigates to the main tabs or finishes with
 * result -1.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.altenor.driver.R;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AddDriverParam;
import com.altenor.driver.param.DriverUpdateParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.SubImageResponse;
import com.altenor.driver.util.BitmapUtil;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.AlertView;
import com.altenor.driver.view.AlertView.Style;

import java.io.File;

/**
 * @description 司机信息界面(提交/更改)
 */
public class SubmitDriverMsgEditingActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_driver_editing_msg);
		initViews();
	}

	private ImageView driverPhoto;
	private Button submitButton;
	/**
	 * Read from the PerOnseldMsgActivity.driverStateExtra extra, defaulting to defaultPageType
	 * (0): 1 means read-only, 2 and 4 mean update, and any other value means add.
	 */
	private int pageType;
	private String[] photoOptions = { "相机", "照片" };

	private void initViews() {
		driverPhoto = (ImageView) findViewById(R.id.iv_dri);
		submitButton = (Button) findViewById(R.id.btn_sub);
		readIntentExtras();
		setupViews();
	}

	private void readIntentExtras() {
		pageType = getIntent().getIntExtra(
				PerOnseldMsgActivity.driverStateExtra, defaultPageType);
		// flowType and driverFlag choose where a successful add goes; SelectIdentityActivity
		// passes "driver" as the driver extra.
		flowType = getIntent().getStringExtra("flow_1");
		 driverFlag = getIntent().getStringExtra("driver");
	}

	private void setupViews() {
		setTitle(R.string.driver_msg);
		// Shows the stored driverImage value, or loads "" when none is stored.
		ImageLoader.load(this,(String) PrefsUtils.getValue("driverImage", ""), driverPhoto);
		if (pageType == 1) {
			disableEditing();
		}
	}

	/**
	 * 非编辑模式
	 */
	private void disableEditing() {
		ViewUtils.hideView(submitButton);
		// Disabling the photo keeps the picker from opening in read-only mode.
		ViewUtils.disableViews(new View[] { driverPhoto });
	}

	private void submitForm() {
		// Checked first, so even an update that has a stored image needs a successful upload in
		// this screen.
		if (!photoUploaded) {
			ViewUtils.showShortToast(getString(R.string.dri_info_imperfect));
			return;
		}
		if (pageType == 2 || pageType == 4) {
			DriverUpdateParam param = new DriverUpdateParam();
			param.driverId = String.valueOf(PrefsUtils
					.getValue("driverId", 0));
			// Uses this screen's uploaded URL when set, else the stored driverImage value.
			if(photoUrl!=null){
				param.licensePic = photoUrl;
				}else{
					param.licensePic =  (String) PrefsUtils.getValue("driverImage", "");
				}
			HttpRequestHelper.request(param, ServiceMap.DRIVER_UPDATE, this,
					"获取中...");
		} else {
			AddDriverParam param = new AddDriverParam();
			// An add sends photoUrl as it stands.
			param.licensePic = photoUrl;
			HttpRequestHelper.request(param, ServiceMap.DRIVER_ADD, this, "获取中...");
		}
	}

	public void doClick(View view) {
		switch (view.getId()) {
		case R.id.iv_dri:
			// 5 marks the driver photo as the target; handlePickedImage and the crop result act
			// only on 5.
			pickSource = 5;
			showPhotoPicker();
			break;
		case R.id.btn_sub:
			submitForm();
			break;
		default:
			break;
		}
	}

	/**
	 * Stays 0 until the photo is tapped, so a crop result that arrives first is ignored.
	 */
	private int pickSource = 0;
	private int defaultPageType = 0;
	private String photoUrl;
	/**
	 * False until uploadImage returns true; a later failed upload sets it back to false.
	 */
	private boolean photoUploaded;
	private String driverFlag;

	private void showPhotoPicker() {
		new AlertView(getString(R.string.select_photo), null,
				getString(R.string.cancel), photoOptions, null, this,
				Style.ActionSheet, new PhotoChoiceCallback(this))
				.show();
	}

	private void handlePickedImage(File imgFile, int pickSource) {
		ImageView targetView = null;

		switch (pickSource) {
		case 5:
			// 接口上传
			targetView = driverPhoto;
			photoUploaded = uploadImage(imgFile, targetView);
			break;

		default:
			break;
		}
	}

	private boolean uploadImage(File imgFile, ImageView targetView) {
		// uploadFile returns the response body as a string, so this method waits for it before
		// parsing.
		String responseStr = HttpRequestHelper.uploadFile(
				ServerConfig.getUploadUrl(), imgFile);
		// An empty response gives a toast and false. Only a response with code 100 gives true.
		boolean isUploadSuccess = false;
		if (!TextUtils.isEmpty(responseStr)) {
			SubImageResponse response = JSON.parseObject(responseStr,
					SubImageResponse.class);
			// A non-empty response with any other code returns false and shows no toast.
			if (response.getCode() == 100) {
				String resultUrl = response.getValue().getNormal();
				if (targetView.equals(driverPhoto)) {
					photoUrl = resultUrl;
					ImageLoader.load(this,photoUrl,targetView);
				} 
				isUploadSuccess = true;
			}
		} else {
			ViewUtils.showShortToast(BaseApplication.getInstance().getString(
					R.string.sub_img_fail));
			isUploadSuccess = false;
		}
		return isUploadSuccess;
	}

	@Override
	public void onRequestStart(NetworkTask networkTask) {
		super.onRequestStart(networkTask);
		Intent intent = null;
		switch (networkTask.serviceMap) {
		case DRIVER_ADD:
			BaseResponse response = networkTask.response;
			if (response.code == 100) {
				ViewUtils.showShortToast(getString(R.string.driver_msg_end));
				// flow_1 is checked before the driver flag, so it wins when both are set.
				if ("flow_1".equals(flowType)) {
					intent = new Intent(this, MainTabActivity.class);
					CommonUtils.startActivityAndFinish(this, intent);
				} else if ("driver".equals(driverFlag)) {
					intent = new Intent(this, MainTabActivity.class);
					intent.putExtra("target_tab", "transport_manager");
					CommonUtils.startActivityAndFinish(this, intent);
				} else {
					// -1 is Activity.RESULT_OK, telling the calling screen the add succeeded.
					setResult(-1);
					finish();
				}
			} else {
				ViewUtils.showShortToast(response.message);
			}
			break;
		case DRIVER_UPDATE:
			response = networkTask.response;
			if (response.code == 100) {
				// Success shows the server's own message rather than a fixed text.
				ViewUtils.showShortToast(response.message);
				setResult(-1);
				finish();
			} else {
				ViewUtils.showShortToast(response.message);
			}
			break;
		default:
			break;
		}
	}

	private String flowType;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 0: with RESULT_OK, the image at temp.jpg in external storage is sent to crop
		// with request code 2.
		case 0:
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");
			if (resultCode == RESULT_OK && temp != null)
				CommonUtils.cropImage(this, Uri.fromFile(temp), 2);
			break;

		// Request 1: the returned URI is sent to crop with request code 2, and only when data is
		// present.
		case 1:
			if (resultCode == RESULT_OK && data != null) {
				CommonUtils.cropImage(this, data.getData(), 2);
			}
			break;
		// Request 2: the cropped bitmap comes back in the "data" extra and is saved and uploaded
		// when pickSource is 5; missing data or extras leave the upload state as it was.
		case 2:
			if (resultCode == RESULT_OK) {
				if (data != null && data.getExtras() != null) {
					Bundle extras = data.getExtras();
					Bitmap photo = extras.getParcelable("data");
					File imgFile = null;
					switch (pickSource) {
					case 5:
						imgFile = BitmapUtil.saveBitmap(photo);
						handlePickedImage(imgFile, 5);
						break;
					default:
						break;
					}
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
