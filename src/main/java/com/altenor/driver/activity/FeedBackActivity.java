/*
 * Collects free-text feedback and sends it as a USER_FEEDBACK request. The reply comes back
 * through onRequestStart, which passes it to onFeedbackResponse. onCreate inflates the layout,
 * wires the views, disables the confirm button and attaches a FeedBackTextWatcher to the input.
 * When doClick receives the confirm id, it sends whatever text is in the field.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.UserFeedbackParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.util.ViewUtils;

public class FeedBackActivity extends BaseActivity {
    EditText feedbackInput;
    Button confirmButton;

    /**
     * 提交反馈返回的数据
     */
    private void onFeedbackResponse(NetworkTask task) {
        BaseResponse response = task.response;
        // Code 100 counts as success: the server message is shown and the screen closes. Any other
        // code shows the message and leaves the screen open, with the typed text kept for another
        // try.
        if (response.code == 100) {
            ViewUtils.showShortToast(response.message);
            finish();
        } else {
            ViewUtils.showShortToast(response.message);
        }
    }

    private void initViews() {
        feedbackInput = (EditText) findViewById(R.id.feedback);
        confirmButton = (Button) findViewById(R.id.confirm);
        setupTitleAndButton();
        setupListeners();
    }

    /**
     * 设置监听事件
     */
    private void setupListeners() {
        feedbackInput.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    private void setupTitleAndButton() {
        setTitle(getString(R.string.feedback_title));
        // The button is disabled here, before setupListeners attaches the text watcher to the
        // input.
        ViewUtils.disableButton(confirmButton);
    }

    private void submitFeedback() {
        String feedback = feedbackInput.getText().toString();
        UserFeedbackParam param = new UserFeedbackParam();
        param.feedback = feedback;
        // No check on the text is made first, so an empty field is sent as typed. The flags ask
        // for a loading indicator that can be cancelled.
        HttpRequestHelper.request(param, ServiceMap.USER_FEEDBACK, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case USER_FEEDBACK:
                onFeedbackResponse(task);
                break;
        }
    }

    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initViews();
    }
}
