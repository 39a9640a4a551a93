/*
 * Builds the parameters common to every request: the user token, the Android ID, a fixed source of
 * 1 and the app's version name. They come from one shared instance and are read afresh on each
 * getRequestParams call.
 */
package com.altenor.driver.util;

import android.provider.Settings;

import com.altenor.driver.activity.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys every request carries (the same ones FileUploader sends as headers), read afresh per call.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null for the ID, so an empty string stands in and the deviceid entry
        // is never null.
        return id == null ? "" : id;
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uk", PrefsUtils.getUserToken());
        params.put("deviceid", getAndroidId());
        params.put("source", "1");
        params.put("version", AppInfoUtils.getAppInfo(BaseApplication.getContext()).getVersionName());
        return params;
    }
}
