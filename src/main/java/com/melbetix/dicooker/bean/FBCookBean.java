/*
 * Holds one set of cooking settings as nine string properties, such as device code, work model,
 * rice amount, and appointment and init state, with a plain getter and setter for each. Nothing is
 * parsed, checked or derived: every field starts null and keeps exactly the last value its setter
 * was given.
 */
package com.melbetix.dicooker.bean;

/**
 * The fields are independent, so setting workModel or functionMenu never clears or adjusts another
 * one; a caller that reuses an instance carries over every field it does not overwrite or set back
 * to null.
 */
public class FBCookBean {

    private String deviceCode;
    private String mouthFeel;
    private String workModel;
    private String riceNum;
    private String functionMenu;
    private String phone;
    private String appointState;
    private String initState;
    private String settingType;

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getAppointState() {
        return appointState;
    }

    public void setAppointState(String appointState) {
        this.appointState = appointState;
    }

    public String getInitState() {
        return initState;
    }

    public void setInitState(String initState) {
        this.initState = initState;
    }

    public String getWorkModel() {
        return workModel;
    }

    public void setWorkModel(String workModel) {
        this.workModel = workModel;
    }

    public String getMouthFeel() {
        return mouthFeel;
    }

    public void setMouthFeel(String mouthFeel) {
        this.mouthFeel = mouthFeel;
    }

    public String getRiceNum() {
        return riceNum;
    }

    public void setRiceNum(String riceNum) {
        this.riceNum = riceNum;
    }

    public String getFunctionMenu() {
        return functionMenu;
    }

    public void setFunctionMenu(String functionMenu) {
        this.functionMenu = functionMenu;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
