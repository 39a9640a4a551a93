// Stand-in for the Baidu location SDK, written for this app; only the members the app calls.
// The options are accepted and have no effect: the fix comes from Android's LocationManager.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }
}
