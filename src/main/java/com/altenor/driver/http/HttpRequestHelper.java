package com.altenor.driver.http;

import com.altenor.driver.param.BaseParam;
import com.altenor.driver.util.FileUploader;
import com.altenor.driver.util.LogUtils;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Starts server calls. flags: NetworkTask.FLAG_LOADING (18) shows the loading dialog with msg,
 * FLAG_CANCELABLE (28) lets the user cancel it; none keeps the call quiet.
 */
public class HttpRequestHelper {

    public static void request(BaseParam param, ServiceMap serviceMap, HttpCallback callback) {
        request(param, serviceMap, callback, null);
    }

    public static void request(BaseParam param, ServiceMap serviceMap, HttpCallback callback, String msg, int... flags) {
        requestWithCode(param, null, serviceMap, callback, msg, flags);
    }

    public static void requestWithCode(BaseParam param, Integer requestCode, ServiceMap serviceMap, HttpCallback callback,
                                       String msg, int... flags) {
        NetworkTask task = LogUtils.httpGet.equals(param.getServiceName())
                ? new HttpGetTask(param, serviceMap, msg, requestCode, flags)
                : new HttpPostTask(param, serviceMap, msg, requestCode, flags);
        task.start(callback);
    }

    /**
     * Uploads a file and waits for the reply body; "" when the upload failed. The upload runs on a
     * worker thread, since network calls are refused on the UI thread.
     */
    public static String uploadFile(final String url, final File file) {
        try {
            String body = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
                @Override
                public String call() {
                    return FileUploader.uploadFile(file, url);
                }
            }).get();
            return "0".equals(body) ? "" : body;
        } catch (Exception e) {
            return "";
        }
    }
}
