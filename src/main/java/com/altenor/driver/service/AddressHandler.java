package com.altenor.driver.service;

import android.os.Handler;
import android.os.Message;

class AddressHandler extends Handler {
    private final AddressService owner;

    AddressHandler(AddressService owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.initLocation();
    }
}
