package com.altenor.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocationListener;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.UploadAddressParam;

import java.util.Timer;

public class AddressService extends Service implements HttpCallback {
    private Timer timer;
    private static LocationHelper locationHelper;
    public BDLocationListener locationListener = new AddressLocationListener(this);

    /**
     * 定位
     */
    final void initLocation() {
        locationHelper = BaseApplication.getInstance().getLocationHelper();
        locationHelper.setOption(locationHelper.getDefaultOption());
        locationHelper.start();
    }

    //上传地址到服务器
    final void uploadAddress(String longitude, String latitude) {
        UploadAddressParam param = new UploadAddressParam();
        param.longitude = longitude;
        param.latitude = latitude;
        HttpRequestHelper.request(param, ServiceMap.UPLOAD_ADDRESS, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        locationHelper.stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.getInstance().getLocationHelper().addListener(locationListener);
        if (timer == null) {
            timer = new Timer();
        }
        AddressTimerTask task = new AddressTimerTask(this);
        int time = BaseApplication.getInstance().getUploadInterval();
        if (time == 0) {
            time = 60;
        }
        timer.schedule(task, 1000, time * 1000);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        BaseApplication.getInstance().getLocationHelper().removeListener(locationListener);
        BaseApplication.getInstance().getLocationHelper().stop();
        Intent localIntent = new Intent(this, AddressService.class);
        startService(localIntent);
        super.onDestroy();
    }

    Handler handler = new AddressHandler(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void onRequestStart(NetworkTask networkTask) {

    }

    @Override
    public void onRequestSuccess(NetworkTask networkTask) {

    }

    @Override
    public void onRequestFailure(NetworkTask networkTask) {

    }

    @Override
    public void onRequestCancel(NetworkTask networkTask) {

    }

    @Override
    public void onRequestRetry(NetworkTask networkTask) {

    }

    @Override
    public void onRequestFinish(NetworkTask networkTask) {

    }
}
