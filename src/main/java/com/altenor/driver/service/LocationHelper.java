package com.altenor.driver.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClientOption customOption;//定位参数配置
    private LocationClient locationClient = null;

    private LocationClientOption highAccuracyOption;

    private Object lock = new Object();//同步锁

    /**
     * 创建LocationClient并设置默认定位参数
     *
     * @param appContext Context
     */
    public LocationHelper(Context appContext) {
        synchronized (lock) {
            if (null == locationClient) {
                locationClient = new LocationClient(appContext);
                locationClient.setLocOption(getDefaultOption());
            }
        }
    }

    public LocationClientOption getDefaultOption() {
        if (highAccuracyOption == null) {
            highAccuracyOption = new LocationClientOption();
            // 设置定位模式
            highAccuracyOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 返回的定位结果是百度经纬度
            highAccuracyOption.setCoorType("bd09ll");
            highAccuracyOption.setScanSpan(3000);
            highAccuracyOption.setIsNeedAddress(true);
            highAccuracyOption.setIsNeedLocationDescribe(true);
            highAccuracyOption.setNeedDeviceDirect(false);
            highAccuracyOption.setLocationNotify(false);
            highAccuracyOption.setIgnoreKillProcess(true);
            highAccuracyOption.setIsNeedLocationDescribe(true);
            highAccuracyOption.setIsNeedLocationPoiList(true);
            highAccuracyOption.SetIgnoreCacheException(false);
        }
        return highAccuracyOption;
    }

    /**
     * 添加bdlocationlistener
     */
    public boolean addListener(BDLocationListener locationListener) {
        boolean result = false;
        if (null != locationListener) {
            locationClient.registerLocationListener(locationListener);
            result = true;
        }
        return result;
    }

    /**
     * 移除bdlocationlistener
     */
    public void removeListener(BDLocationListener locationListener) {
        locationClient.unRegisterLocationListener(locationListener);
    }

    /**
     * 定位配置
     */
    public boolean setOption(LocationClientOption option) {
        boolean result = false;
        if (null != option) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            customOption = option;
            locationClient.setLocOption(option);
            result = true;
        }
        return result;
    }

    /**
     * 启动定位
     */
    public void start() {
        synchronized (lock) {
            if (locationClient == null
                    || locationClient.isStarted()) {
                return;
            }
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (lock) {
            if (locationClient == null
                    || !locationClient.isStarted()) {
                return;
            }
            locationClient.stop();
        }
    }

}
