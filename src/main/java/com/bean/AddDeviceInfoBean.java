/*
 * Holds the values of one device to bind. It has setters only, so it is filled and then
 * serialized, with the serializer reading the private fields by name.
 */
package com.bean;

/**
 * A device being bound, sent as the JSON deviceData; the field names are its keys.
 */
public class AddDeviceInfoBean {

    private String name;
    private String code;
    private String phone;
    private String ip;
    /**
     * lati and lng are Strings, so they go out as JSON strings, not numbers.
     */
    private String lati;
    private String lng;
    private String deviceType;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
