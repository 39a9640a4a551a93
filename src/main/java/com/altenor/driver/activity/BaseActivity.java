package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.LoadingDialog;

/**
 * Base of every screen: a title bar over the activity_content container that setContentView
 * fills, and the loading dialog of requests flagged NetworkTask.FLAG_LOADING.
 * <p>
 * Request hooks (HttpCallback, the same names BaseFragment forwards), on the UI thread:
 * onRequestStart(task) gets the parsed reply, whatever its code; onRequestFinish(task) is called
 * instead when no reply could be had or parsed (the base shows its message); onRequestCancel when
 * the task was cancelled; onRequestFailure(task) always comes last. Screens override the ones they
 * need and call super.
 */
public class BaseActivity extends FragmentActivity implements HttpCallback {
    int loadingCount;
    LoadingDialog progressDialog;
    private View titleBar;
    private View backButton;
    private TextView titleText;
    private TextView actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        backButton = findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        actionButton = (TextView) findViewById(R.id.title_action);
        backButton.setOnClickListener(new BaseActivityClickListener(this));
        findViewById(R.id.activity_content).setOnTouchListener(new FocusHideTouchListener(this));
    }

    @Override
    public void setContentView(int layoutResID) {
        ViewGroup content = (ViewGroup) findViewById(R.id.activity_content);
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /** A title bar without the back button, for screens that handle back themselves. */
    protected void initTitleBar() {
        backButton.setVisibility(View.INVISIBLE);
    }

    /** Full screen without a title bar. */
    protected void initWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideTitleBar();
    }

    /** The tab screen: its pages draw their own title bars. */
    protected void initCommon() {
        hideTitleBar();
    }

    /** Shows the title bar's action; a null listener sends its clicks to onActionClicked. */
    protected void setActionButton(int textRes, View.OnClickListener listener) {
        actionButton.setText(textRes);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(listener != null ? listener : new BaseActivityClickListener2(this));
    }

    /** The title bar's back: the onExit hook, then the same as the Back key. */
    void onTitleBarClick() {
        onExit();
        onBackPressed();
    }

    protected void onExit() {
    }

    void handleClick() {
        onActionClicked();
    }

    protected void onActionClicked() {
        requestLogout();
    }

    protected void requestLogout() {
    }

    public void showLoading(NetworkTask task) {
        loadingCount++;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(task.hasFlag(NetworkTask.FLAG_CANCELABLE));
            progressDialog.setOnCancelListener(new NetworkTaskCancelListener(this, task));
            progressDialog.setMessage(task.tag == null ? "" : task.tag);
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingCount > 0 && --loadingCount == 0 && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    void onLoadingCancelled() {
    }

    @Override
    public void onRequestStart(NetworkTask task) {
    }

    @Override
    public void onRequestSuccess(NetworkTask task) {
    }

    @Override
    public void onRequestFailure(NetworkTask task) {
    }

    @Override
    public void onRequestCancel(NetworkTask task) {
    }

    @Override
    public void onRequestRetry(NetworkTask task) {
    }

    @Override
    public void onRequestFinish(NetworkTask task) {
        ViewUtils.showShortToast(task.response.message);
    }

    @Override
    public boolean isRunning() {
        return !isFinishing() && !isDestroyed();
    }
}
