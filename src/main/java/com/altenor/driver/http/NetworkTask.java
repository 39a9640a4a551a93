/*
 * start stores the callback, registers the task with RequestManager, shows the host activity's
 * loading dialog when FLAG_LOADING is set, and queues the task on a thread pool. run gets the body
 * text from the subclass, parses it into the ServiceMap's response type and posts delivery to the
 * main thread. Delivery unregisters the task, hides the dialog, and informs the callback unless
 * the task was cancelled or the callback has stopped running. Subclasses supply fetchResponseText
 * and may use the connection helpers.
 */
package com.altenor.driver.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.altenor.driver.activity.BaseActivity;
import com.altenor.driver.param.BaseParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.NetErrorResponse;
import com.altenor.driver.response.ServerErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server call: fetched off the UI thread, parsed with fastjson into the ServiceMap's response
 * class, and reported to its HttpCallback on the UI thread while that callback is running.
 */
public abstract class NetworkTask implements Runnable {
    /** Flag: show the blocking loading dialog with the task's tag as its text. */
    public static final int FLAG_LOADING = 18;
    /** Flag: the loading dialog may be cancelled with the back key. */
    public static final int FLAG_CANCELABLE = 28;
    /**
     * A cached pool gives each waiting task its own thread, with no fixed upper bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final BaseParam param;
    public final ServiceMap serviceMap;
    public BaseResponse response;
    public final Object requestCode;
    public final String tag;
    /**
     * Flags are matched by equality in hasFlag, not as bits; null varargs become an empty array.
     */
    final int[] flags;
    /**
     * Holds EMPTY until start replaces it; EMPTY.isRunning() returns false.
     */
    HttpCallback callback = HttpCallback.EMPTY;
    /**
     * volatile makes a cancel from one thread visible to the check in deliver.
     */
    private volatile boolean cancelled;

    protected NetworkTask(BaseParam param, ServiceMap serviceMap, String tag, Serializable requestCode, int... flags) {
        this.param = param;
        this.serviceMap = serviceMap;
        this.tag = tag;
        this.requestCode = requestCode;
        this.flags = flags == null ? new int[0] : flags;
    }

    protected abstract String fetchResponseText();

    void start(HttpCallback callback) {
        this.callback = callback;
        RequestManager.getInstance().add(this);
        BaseActivity host = host();
        if (host != null && hasFlag(FLAG_LOADING)) {
            host.showLoading(this);
        }
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        String body = fetchResponseText();
        BaseResponse parsed;
        try {
            // A null or empty body yields null, which becomes NetErrorResponse below; JSON that
            // fastjson rejects yields ServerErrorResponse.
            parsed = body == null || body.isEmpty() ? null : JSON.parseObject(body, serviceMap.getResponseType());
        } catch (JSONException e) {
            parsed = ServerErrorResponse.INSTANCE;
        }
        final BaseResponse reply = parsed == null ? NetErrorResponse.INSTANCE : parsed;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                deliver(reply);
            }
        });
    }

    private void deliver(BaseResponse reply) {
        // The task is unregistered and the dialog hidden before the cancel and running check, so
        // these happen even when no callback method runs.
        RequestManager.getInstance().remove(this);
        BaseActivity host = host();
        if (host != null && hasFlag(FLAG_LOADING)) {
            host.hideLoading();
        }
        if (cancelled || !callback.isRunning()) {
            return;
        }
        response = reply;
        // The two error singletons are recognised by identity. For example, an HTTP 500 makes
        // readResponse return "", which becomes NetErrorResponse and leads to onRequestFinish.
        if (reply == NetErrorResponse.INSTANCE || reply == ServerErrorResponse.INSTANCE) {
            callback.onRequestFinish(this);
        } else {
            callback.onRequestStart(this);
        }
        // onRequestFailure runs after either branch, so it is the last callback of every delivered
        // reply.
        callback.onRequestFailure(this);
    }

    /**
     * Only the first call notifies the callback. The worker still finishes, but deliver then
     * returns early.
     */
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            callback.onRequestCancel(this);
        }
    }

    /**
     * Default hook: false. Subclasses may override it.
     */
    public boolean shouldGoBackOnCancel() {
        return false;
    }

    public boolean hasFlag(int flag) {
        for (int f : flags) {
            if (f == flag) {
                return true;
            }
        }
        return false;
    }

    private BaseActivity host() {
        // For a fragment the host is its activity, which may be null when detached. Otherwise the
        // callback itself is the host. A host that is not a BaseActivity gives null, and then no
        // dialog is shown or hidden.
        Object owner = callback instanceof Fragment ? ((Fragment) callback).getActivity() : callback;
        return owner instanceof BaseActivity ? (BaseActivity) owner : null;
    }

    protected void prepareConnection(HttpURLConnection connection) {
    }

    protected String readResponse(HttpURLConnection connection) throws IOException {
        // Any status other than 200 returns "", which run treats as a network error.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return "";
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    protected String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with null values are dropped. For example, a=1, b=null, c="x y" encode as
            // "a=1&c=x+y", in the map's iteration order.
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Default hook: false. Subclasses may override it.
     */
    protected boolean isLongTimeout() {
        return false;
    }
}
