/*
 * Static helpers called from screens; the class itself has no fields. The photo helpers start
 * camera, gallery or crop activities with a caller-chosen request code, so results come back
 * through the caller's onActivityResult, and the path helpers turn a returned Uri into a file
 * path. Other helpers fill BaseApplication's city cache, send the quiet startup request, start
 * DownloadService, pick status colors and check phone and code input.
 */
package com.altenor.driver.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.CarListAdapter;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.StartInitParam;
import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.service.DownloadService;
import com.jock.pickerview.view.TimePickerView;

import java.util.Date;

/**
 * Shared screen steps: navigation, photo capture/pick/crop, upgrade check and download, input checks.
 */
public class CommonUtils {

    /**
     * A null date clears the field; any other date is formatted by DateUtils.formatDay.
     */
    public static void bindDatePicker(TimePickerView picker, final TextView textView) {
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(date == null ? "" : DateUtils.formatDay(date));
            }
        });
    }

    /**
     * initCityData runs before the list is cleared and refilled. Only the children of each
     * top-level entry are added, never the entries themselves, and entries whose childs is null
     * are skipped.
     */
    public static void cacheAllCitys(AllCitysResponse response) {
        BaseApplication.initCityData();
        BaseApplication.allCitys.clear();
        for (AllCitysResponse.ValueBean parent : response.value) {
            if (parent.childs != null) {
                BaseApplication.allCitys.addAll(parent.childs);
            }
        }
    }

    public static Intent createIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    /**
     * A 3:2 aspect with a 480 by 320 output keeps the same ratio. return-data asks the crop
     * activity to put the bitmap into the result intent.
     */
    public static void cropImage(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For a document Uri the id is split at ':'. For example, an external-storage id
     * "primary:DCIM/a.jpg" gives the storage root plus "/DCIM/a.jpg". Otherwise an id such as
     * "image:42" is turned into a media content Uri for row 42 and then queried.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1]));
        }
        return resolveUriPath(context, uri);
    }

    public static String resolveUriPath(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Reads the DATA column of the first row. The result is null when the query returns no
        // cursor or no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public static boolean isEqualOne(int value) {
        return value == 1;
    }

    public static boolean isNonZero(int value) {
        return value != 0;
    }

    public static boolean isItemStateDone(CarListAdapter adapter, int position) {
        int state = adapter.getItem(position).getState();
        // Only states 2 and 4 count as done.
        return state == 2 || state == 4;
    }

    public static void setStateTextColor(int state, int workstate, TextView textView) {
        // State 1 maps to c_feac11, state 4 to c_f56740, and any other state to c_2db85b.
        // Workstate 2 or 5 overrides all of these; for example, state 4 with workstate 5 gives
        // c_4a90e2.
        int color = state == 1 ? R.color.c_feac11 : state == 4 ? R.color.c_f56740 : R.color.c_2db85b;
        if (workstate == 2 || workstate == 5) {
            color = R.color.c_4a90e2;
        }
        textView.setTextColor(textView.getResources().getColor(color));
    }

    public static String normalizePath(String s) {
        // Both null and the literal text "null" become "", and any other string is returned
        // unchanged.
        return s == null || "null".equals(s) ? "" : s;
    }

    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into the temp file, so the caller reads the photo from
        // that file rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtils.createTempImageFile()));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void sendInitRequest(HttpCallback callback, ServiceMap serviceMap) {
        StartInitParam param = new StartInitParam();
        // version, platform, OS release, stored token and the system http.agent property make up
        // the startup parameters.
        param.version = AppInfoUtils.getAppInfo(BaseApplication.getContext()).getVersionName();
        param.deviceType = "android";
        param.sysVersion = Build.VERSION.RELEASE;
        param.token = PrefsUtils.getUserToken();
        param.userAgent = System.getProperty("http.agent");
        // An empty flags array means no loading dialog and no cancel option, so the call runs
        // quietly.
        HttpRequestHelper.request(param, serviceMap, callback, null, new int[0]);
    }

    public static void startActivityAndFinish(Activity activity, Intent intent) {
        // The new screen starts before this one finishes, so the user does not return here with
        // the back key.
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startDownload(Context context, String url) {
        // DownloadService receives the address in the "url" extra.
        context.startService(new Intent(context, DownloadService.class).putExtra("url", url));
    }

    public static boolean validateInput(Context context, String phone, String code) {
        // The phone number is checked first; the first failing check shows its toast and returns
        // false.
        if (!ValidationUtils.isMobile(phone)) {
            ViewUtils.showShortToast(ValidationMessages.phoneError);
            return false;
        }
        // The code must be 4 to 6 digits: "12345" passes, while "123" and "12a4" fail.
        if (!ValidationUtils.matchesRegex("^\\d{4,6}$", code)) {
            ViewUtils.showShortToast(ValidationMessages.codeError);
            return false;
        }
        return true;
    }
}
