package com.bean;

/**
 * A row of deviceListManager.DeviceListAdapter.
 */
public class DeviceBean {

    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }
}
