/*
 * Edits a driver's real name, ID number and two ID photos, one of the ID card and one of the
 * driver holding it. The employee record comes from an intent extra; it fills the form and loads
 * both photos, and states 1 and 2 lock the fields and hide submit. A photo passes from the chooser
 * through the camera or gallery and a crop, then uploads, and the returned URL is kept. Submit
 * sends SELF_ADD while the "usedSelf" preference is unset and SELF_UPDATE once it is set; a
 * successful add sets that preference and opens SelectIdentityActivity. onRequestStart handles the
 * add, update and logout replies.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.altenor.driver.R;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeLlogout;
import com.altenor.driver.param.SelfAddParam;
import com.altenor.driver.param.SelfUpdateParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.response.SubImageResponse;
import com.altenor.driver.util.BitmapUtil;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.AlertView;

import java.io.File;

/**
 * @Package com.altenor.driver.activity
 * @Description:司机个人信息编辑界面
 */
public class OnselfMsgEActivity extends BaseActivity implements View.OnKeyListener {

	/**
	 * Stays null when the intent carries no record; the code that reads it checks for null first.
	 */
	private EmployeeDetailResponse.SelfBean employeeDetail;// 内部业务对象
	private ImageView idPicView; // 身份证图片
	private ImageView handPicView; // 手持图片
	private EditText nameEdit, idEdit;
	private Button submitButton; // 提交

	/**
	 * Null until an upload returns code 100; when it is null, submission falls back to the
	 * record's own URL.
	 */
	private String idPicUrl; // 身份证图片url
	private String handPicUrl; // 手持图片url
	private boolean idPicUploaded; // 标识身份证图片是否已上传
	private boolean handPicUploaded; // 标识手持图片是否已上传
	private String[] photoOptions = new String[] { "相机", "照片" }; // 照片选择项
	/**
	 * Keeps the target across the camera or gallery and crop round trip; while it is 0, a crop
	 * result is dropped.
	 */
	private int photoTarget = 0; // 图片目标：3为身份证图片，4为手持图片
	/**
	 * Written only by submitNew.
	 */
	private String name; // 真实姓名
	private String idNum; // 身份证号
	/**
	 * Counts DEL key events from both fields together; onKey deletes only on odd counts.
	 */
	private int deleteKeyCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onself_msg_e);

		// Must run before initViews, since fillForm reads employeeDetail.
		readIntentData();

		initViews();
	}

	/***
	 * 从Intent中读取参数
	 */
	private void readIntentData() {
		employeeDetail = (EmployeeDetailResponse.SelfBean) getIntent().getSerializableExtra(PerOnseldMsgActivity.basicStateExtra);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		idPicView = (ImageView) findViewById(R.id.iv_identity);
		handPicView = (ImageView) findViewById(R.id.iv_identity_hand);
		nameEdit = (EditText) findViewById(R.id.etName);
		idEdit = (EditText) findViewById(R.id.et_identity);

		nameEdit.setOnKeyListener(this);
		idEdit.setOnKeyListener(this);
		submitButton = (Button) findViewById(R.id.btn_sub);

		fillForm();
	}

	/**
	 * 填充表单数据
	 */
	private void fillForm() {
		setTitle(R.string.write_per_msg);
		setActionButton(R.string.per_exit_login, null);
		loadPhotos();
		nameEdit.setText(employeeDetail == null ? "" : employeeDetail.realname);
		idEdit.setText(employeeDetail == null ? "" : employeeDetail.idnum);
		// The two checks lock the form the same way for states 1 and 2; any other state leaves it
		// editable.
		lockIfPending();
		lockIfApproved();
	}

	/**
	 * 状态为2时不允许再编辑信息
	 */
	private void lockIfApproved() {
		if (employeeDetail != null && employeeDetail.state == 2) {
			ViewUtils.disableViews(new View[] { nameEdit, idEdit, idPicView, handPicView });
			ViewUtils.hideView(submitButton);
		}
	}

	private void loadPhotos() {

		if(employeeDetail != null){
			// holdidpic goes to the hand-held view and idpic to the ID card view.
			ImageLoader.load(OnselfMsgEActivity.this,employeeDetail.holdidpic,handPicView);
			ImageLoader.load(OnselfMsgEActivity.this,employeeDetail.idpic,idPicView);
		}

	}


	/**
	 * 状态为1时不允许再编辑信息
	 */
	private void lockIfPending() {
		if (employeeDetail != null && employeeDetail.state == 1) {
			ViewUtils.disableViews(new View[] { nameEdit, idEdit, idPicView, handPicView });
			ViewUtils.hideView(submitButton);
		}
	}

	private void submitNew() {
			name = nameEdit.getText().toString();
			idNum = idEdit.getText().toString();
			// name and idNum are stored in fields before validation, so they change even when
			// validation fails.
			boolean inputIsValid = validateInput(name, idNum);
		if (inputIsValid) {

			SelfAddParam param = new SelfAddParam();
			param.idNum = idNum;// 身份证号
			// With no new upload, the photo URLs from employeeDetail are used.
			param.holdIdPic = handPicUrl == null && employeeDetail != null ? employeeDetail.holdidpic : handPicUrl;//手持身份证照片
			param.realName = name;
			param.idPic = idPicUrl == null && employeeDetail != null ? employeeDetail.idpic : idPicUrl;
			HttpRequestHelper.request(param, ServiceMap.SELF_ADD, this, "获取中...");
		}
	}

	/**
	 * 校验输入数据
	 *
	 * @param name
	 *            真实姓名
	 * @param idNum  身份证号
	 * @return
	 */
	private boolean validateInput(String name, String idNum) {
		// 验证姓名
		if (TextUtils.isEmpty(name)) {
			ViewUtils.showShortToast(getString(R.string.input_name));
			return false;
		}

		// 验证身份证
		if (StringUtil.isInvalidIdNumber(idNum)) {
            ViewUtils.showShortToast(getString(R.string.input_id));
            return false;
        }
		return true;
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		BaseResponse response;
		switch (task.serviceMap) {
			// On success, the "usedSelf" marker switches later submits to SELF_UPDATE and changes
			// what BACK does in onKeyDown.
			case SELF_ADD:
				response = task.response;
				if (response.code == 100) {
					ViewUtils.showShortToast(getString(R.string.sub_success));
					//标记个人信息已提交
					PrefsUtils.putValue("usedSelf","usedSelf");
					//select identity 选择身份界面
					startActivity(new Intent(this, SelectIdentityActivity.class));
					finish();
				} else {
					ViewUtils.showShortToast(response.message);
				}
				break;
			case SELF_UPDATE:
				// Shows the server message and closes with RESULT_OK whatever the response code.
				response = task.response;
				//响应返回个人信息修改状态
				ViewUtils.showShortToast(response.message);
				setResult(RESULT_OK);
				finish();
				break;
			case EMPLOYEE_LOGOUT://注销
				response = task.response;
				// A successful logout clears every preference and goes to LoginActivity; a failed
				// one does nothing.
				if(response.code == 100){
					PrefsUtils.clearPrefs(BaseApplication.getInstance());
					CommonUtils.startActivityAndFinish(this, new Intent(this, LoginActivity.class));
				}

				break;
			default:
				break;
		}
	}

	/**
	 * 提交编辑数据
	 *
	 * @param view
	 */
	public void doClick(View view) {
		switch (view.getId()) {
			case R.id.iv_identity://身份证
				photoTarget = 3;
				showPhotoChooser();
				break;
			case R.id.iv_identity_hand://手持
				photoTarget = 4;
				showPhotoChooser();
				break;

			case R.id.btn_sub://提交
				// The "usedSelf" preference chooses between adding a record and updating the
				// existing one.
				Object userTag = PrefsUtils.getValue("usedSelf","");
				if(!"usedSelf".equals(userTag)){
					submitNew();
					break;
				}else {
					// In update mode, a click with no employee record does nothing.
					if (employeeDetail != null) {
						String name = nameEdit.getText().toString();
						String idNum = idEdit.getText().toString();

						boolean inputIsValid = validateInput(name, idNum);

						if (inputIsValid) {
							//修改个人信息
							SelfUpdateParam param = new SelfUpdateParam();
							// The numeric id is turned into text by appending it to an empty
							// string.
							param.id = employeeDetail == null ? "" : employeeDetail.id+"";//id
							param.realName = nameEdit.getText().toString() == null ? employeeDetail.realname : nameEdit.getText().toString();//真实姓名
							param.idNum = idEdit.getText().toString() == null ? employeeDetail.idnum : idEdit.getText().toString();//身份证号
							// Photos fall back to the record's URLs when nothing new was uploaded
							// in this session.
							param.idPic = idPicUrl == null ? employeeDetail.idpic : idPicUrl;//身份证照片
							param.holdIdPic = handPicUrl == null ? employeeDetail.holdidpic : handPicUrl;//手持身份证照片
							//提交
							HttpRequestHelper.request(param, ServiceMap.SELF_UPDATE, this, "获取中...");
						}
					}
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 显示图片来源选择项
	 */
	private void showPhotoChooser() {
		// A cancellable action sheet with the two photoOptions; PhotoPickCallback receives the
		// choice.
		AlertView alert = new AlertView(getString(R.string.select_photo), null, getString(R.string.cancel), photoOptions, null, this, AlertView.Style.ActionSheet, new PhotoPickCallback(this));
		alert.show();
	}

	/**
	 * 处理图片选择回调结果
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 0 (camera) and 1 (gallery) both forward the image to the crop with request
		// code 2; the crop returns a Bitmap in the "data" extra. For example, picking a gallery
		// image for the ID card gives code 1, then crop code 2, then setPhotoResult with target 3.
		switch (requestCode) {
			case 0: // 相机
				// The camera branch reads temp.jpg from external storage once the camera returned
				// RESULT_OK.
				File temp = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				if (resultCode == RESULT_OK) {
					CommonUtils.cropImage(this, Uri.fromFile(temp), 2);
				}
				break;
			case 1: // 选择照片...
				if (resultCode == RESULT_OK && data != null) {
					Uri originalUri = data.getData();
					CommonUtils.cropImage(this, originalUri, 2);
				}
				break;
			case 2: // 截图
				if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
					Bitmap bitmap = data.getExtras().getParcelable("data");
					// Only targets 3 and 4 lead to an upload; any other value drops the cropped
					// bitmap.
					if (photoTarget == 3) { // 身份证图片
						setPhotoResult(BitmapUtil.saveBitmap(bitmap),3);
					} else if (photoTarget == 4) { // 手持图片
						setPhotoResult(BitmapUtil.saveBitmap(bitmap),4);
					}
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 处理图片选择结果
	 *
	 * @param photoFile
	 */
	private void setPhotoResult(File photoFile, int target) {
		switch (target) {
			case 3: // 司机身份证电子照
				idPicUploaded = uploadPhoto(photoFile, idPicView);
				break;
			case 4: // 司机手持身份证电子照片
				handPicUploaded = uploadPhoto(photoFile, handPicView);
				break;
			default:
				break;
		}
	}

	/**
	 * 上传图片并填充
	 *
	 * @param photoFile
	 * @param view
	 * @return
	 */
	private boolean uploadPhoto(File photoFile, ImageView view) {
		String result = HttpRequestHelper.uploadFile(ServerConfig.getUploadUrl(), photoFile);
		// Returns true for any non-empty reply, but the URL field and preview change only when the
		// code is 100; an empty reply shows the failure toast and returns false.
		if (!TextUtils.isEmpty(result)) {
			SubImageResponse ur = JSON.parseObject(result, SubImageResponse.class);
			if (ur.getCode() == 100) {
				String normal = ur.getValue().getNormal();
				// The view passed in decides which URL field gets the returned normal URL.
				if (view.equals(idPicView)) {
					idPicUrl = normal;
					ImageLoader.load(OnselfMsgEActivity.this, idPicUrl, view);
				} else if (view.equals(handPicView)) {
					handPicUrl = normal;
					ImageLoader.load(OnselfMsgEActivity.this, handPicUrl, view);
				}
			}
			return true;
		} else {
			ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.sub_img_fail));
			return false;
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// 监听删除键(键码为67)
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			deleteKeyCount++;
			if (deleteKeyCount % 2 != 0) {
				// 删除最后一个字符
				if (nameEdit.hasFocus()) {
					String phoneNum = nameEdit.getText().toString();
					if (!TextUtils.isEmpty(phoneNum)) {
						// Always removes the last character, wherever the cursor was, then moves
						// the cursor to the end.
						nameEdit.setText(phoneNum.substring(0, phoneNum.length() - 1) + "");
						nameEdit.setSelection(nameEdit.getText().length());
					}
				}else if (idEdit.hasFocus()) {
					String phoneNum = idEdit.getText().toString();
					if (!TextUtils.isEmpty(phoneNum)) {
						idEdit.setText(phoneNum.substring(0, phoneNum.length() - 1) + "");
						idEdit.setSelection(idEdit.getText().length());
					}
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断状态
		if (keyCode == KeyEvent.KEYCODE_BACK && !"usedSelf".equals(PrefsUtils.getValue("usedSelf", ""))) {
			PrefsUtils.removePref(getApplicationContext(), "uk");
			finish();
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void requestLogout() {
		// Sends the logout request; its reply is handled in the EMPLOYEE_LOGOUT case of
		// onRequestStart.
		HttpRequestHelper.request(new EmployeLlogout(), ServiceMap.EMPLOYEE_LOGOUT, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
	}
}
