package com.altenor.driver.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.altenor.driver.util.Logger;

public class AddressLocationListener implements BDLocationListener {
    private final AddressService owner;

    public AddressLocationListener(AddressService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        Logger.debug("locationType = " + location.getLocType());
        switch (location.getLocType()) {
            case BDLocation.TypeNetWorkLocation:
                owner.uploadAddress(location.getLongitude() + "", location.getLatitude() + "");
                break;
        }
    }
}
