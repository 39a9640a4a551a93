package com.altenor.driver.service;

import java.util.TimerTask;

/**
 * 计时器
 */
class AddressTimerTask extends TimerTask {
    private final AddressService owner;

    AddressTimerTask(AddressService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
