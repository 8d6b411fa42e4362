package com.melbetix.dicooker.bean;

/**
 * @Class 名称:ClearBean
 * @Class 用途:清空
 * <p>
 * (表头) (参数名)  (参数类型)  (参数描述)
 * deviceCode   String  设备编码
 * functionMenu String 功能菜单
 * settingType  String  A是APP，B是设备。
 * initState    String 初始化状态 0、手动按压 1、APP控制。
 * appointState String 预约状态 0、无预约 1、有预约。
 */

public class ClearBean {
    /**
     * Codes follow the table above: settingType "A" or "B", and initState and appointState "0" or
     * "1". The setters accept any string and check nothing.
     */
    private String deviceCode;
    private String functionMenu;
    private String settingType;
    private String initState;
    private String appointState;

    /**
     * Not in the table above; null until set.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getInitState() {
        return initState;
    }

    public void setInitState(String initState) {
        this.initState = initState;
    }

    public String getAppointState() {
        return appointState;
    }

    public void setAppointState(String appointState) {
        this.appointState = appointState;
    }

    public String getFunctionMenu() {
        return functionMenu;
    }

    public void setFunctionMenu(String functionMenu) {
        this.functionMenu = functionMenu;
    }
}
