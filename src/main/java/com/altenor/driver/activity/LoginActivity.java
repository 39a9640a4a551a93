/*
 * SMS-code login screen. The code link checks the phone number and network, starts a 60-second
 * countdown on the link and sends IDENTIFY_CODE. The login button checks both fields and sends
 * TEST_VERIFICATION_CODE. Replies arrive in onRequestStart, which shows the server message for any
 * code other than 100 and otherwise passes the task to a handler. A successful login stores the
 * session data, opens the next screen based on the account's self record and type, stops the
 * countdown and closes this screen.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.IdentifyCodeParam;
import com.altenor.driver.param.TestVerificationCodeParam;
import com.altenor.driver.response.EmployeeLoginResponse;
import com.altenor.driver.response.IdentifyCodeResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.LogUtils;
import com.altenor.driver.util.NetworkUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.SmsCountDownTimer;
import com.altenor.driver.util.ValidationMessages;
import com.altenor.driver.util.ValidationUtils;
import com.altenor.driver.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Login Activity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText codeInput;
    private EditText phoneInput;
    private TextView sendCodeButton;
    /**
     * Timer from the latest code request. It stays null until a code is requested and is cancelled
     * on a successful login.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * 发送验证码请求
     */
    private void requestIdentifyCode(String str) {
        if (ValidationUtils.isChinaMobile(str)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                //验证码倒计时
                countDownTimer = SmsCountDownTimer.startCountDown(sendCodeButton, 60000);
                IdentifyCodeParam identifyCode = new IdentifyCodeParam();
                identifyCode.phone = str;
                // An empty flag array: the label is passed, but none of the loading or cancel
                // flags used by the login request.
                HttpRequestHelper.request(identifyCode, ServiceMap.IDENTIFY_CODE, this, "获取中...", new int[0]);
            } else {
                ViewUtils.showShortToast(getString(R.string.connect_error));
            }
        } else {
            // An invalid number never reaches the network check or the timer.
            ViewUtils.showShortToast(ValidationMessages.phoneError);
        }
    }

    /**
     * 发送验证码返回数据
     *
     */
    private void onIdentifyCodeResponse(NetworkTask task) {
        IdentifyCodeResponse response = (IdentifyCodeResponse) task.response;
        // onRequestStart only calls this on code 100, so the else branch runs only if it is
        // called from somewhere else.
        if (response.code == 100) {
            // Only logs the reply; the code the user types is checked later by the login request.
            LogUtils.logInfo(response.code + "msg----->" + response.message + "value----->" + response.value
                    + "version---->" + response.version);
        } else {
            ViewUtils.showShortToast(response.message);
        }
    }

    /**
     * 登录返回数据
     *
     */
    private void onLoginResponse(NetworkTask task) {
        EmployeeLoginResponse employeeLoginResponse = (EmployeeLoginResponse) task.response;
        // Stores the uk value, today's date in yyyy-MM-dd form and the account type.
        PrefsUtils.saveLoginInfo(employeeLoginResponse.getValue().getUk(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), employeeLoginResponse.getValue().getType());

        // No self record opens OnselfMsgEActivity. Otherwise the usedSelf pref is stored; type 0 opens
        // role selection, any other type the main tabs on "rob_new_order".
        if (employeeLoginResponse.getValue().getSelf() == null) {

            startActivity(new Intent(LoginActivity.this, OnselfMsgEActivity.class));
        } else {
            PrefsUtils.putValue("usedSelf", "usedSelf");
            if (employeeLoginResponse.getValue().getType() == 0) {//多角色登录
                startActivity(new Intent(this, SelectIdentityActivity.class));
            } else {
                //跳转首页同时跳转抢单界面
                Intent intent = new Intent(LoginActivity.this, MainTabActivity.class);
                intent.putExtra("target_tab", "rob_new_order");
                startActivity(intent);

            }
        }
        // Runs on every successful path, after the next screen is started, so the countdown does
        // not outlive this screen.
        SmsCountDownTimer.cancelTimer(countDownTimer);
        finish();

    }

    private void initViews() {
        codeInput = (EditText) findViewById(R.id.et_verification);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        sendCodeButton = (TextView) findViewById(R.id.tv_verification);
        sendCodeButton.setOnClickListener(this);
        initData();
    }

    private void initData() {

        hideTitleBar();

    }

    /**
     * 网络请求返回回调
     */
    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case IDENTIFY_CODE:
                IdentifyCodeResponse codeResponse = (IdentifyCodeResponse) task.response;
                if (codeResponse.code == 100) {
                    onIdentifyCodeResponse(task);
                } else {
                    ViewUtils.showShortToast(codeResponse.message);
                }
                break;
            case TEST_VERIFICATION_CODE:
                EmployeeLoginResponse response = (EmployeeLoginResponse) task.response;
                if (response.code == 100) {
                    onLoginResponse(task);
                } else {
                    ViewUtils.showShortToast(response.message);
                }

                break;
        }
    }

    @Override
    public void onRequestFinish(NetworkTask task) {
        super.onRequestFinish(task);
        // Logs "onNetError" on every finished request, not only on errors.
        LogUtils.logInfo("onNetError");
    }

    @Override
    public void onRequestFailure(NetworkTask task) {
        super.onRequestFailure(task);
    }

    @Override
    public void onClick(View v) {
        String phoneStr;
        // Both fields are read on every click, though the code link uses only the phone.
        String codeStr = codeInput.getText().toString();
        phoneStr = phoneInput.getText().toString();
        switch (v.getId()) {
            case R.id.tv_verification:
                requestIdentifyCode(phoneStr);
                break;
            case R.id.btn_login:
                // When validateInput returns false, no request is sent.
                if (CommonUtils.validateInput(this, phoneStr, codeStr)) {
                    TestVerificationCodeParam param = new TestVerificationCodeParam();
                    param.phone = phoneStr;
                    param.smsCode = codeStr;
                    // The flags ask for a loading indicator that can be cancelled while the code
                    // is checked.
                    HttpRequestHelper.request(param, ServiceMap.TEST_VERIFICATION_CODE, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

}
