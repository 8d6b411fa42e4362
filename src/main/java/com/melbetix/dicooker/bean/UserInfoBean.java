/*
 * Collects the parameters of one request through setters only. With no getters, Gson reads the
 * private fields by reflection when it turns the object into JSON. One object can carry any mix of
 * the 29 keys, and a caller fills just those its call needs.
 */
package com.melbetix.dicooker.bean;

/**
 * Request parameters sent as JSON (Gson) in the data/data2 query values. Every field is a String,
 * named as its JSON key; a field left null is left out of the JSON.
 */
public class UserInfoBean {

    private String phone;
    private String token;
    /**
     * Sent as plain text inside the JSON, like every other field.
     */
    private String password;
    private String phoneType;
    private String systemType;
    /**
     * A request key here, distinct from messageCode and from the "code" status field that replies
     * carry.
     */
    private String code;
    private String messageCode;
    private String newPhone;
    private String otherPhone;
    private String name;
    private String sex;
    private String uid;
    private String platformType;
    private String appData;
    private String type;
    private String content;
    private String fileContentType;
    private String feedBackId;
    private String deviceCode;
    private String deviceType;
    private String state;
    private String value;
    private String mouthFeelTrim;
    /**
     * Same key name as FbWaterBottomBean.DataBean's waterBottle.
     */
    private String waterBottle;
    private String coolTag;
    /**
     * Same key name as LeftDeviceBean.DataBean's sureShare.
     */
    private String sureShare;
    /**
     * year, month and day are strings, so the caller picks the format. setMonth("3") writes
     * "month":"3", while setMonth("03") writes "month":"03".
     */
    private String year;
    private String month;
    private String day;

    /**
     * Each setter overwrites its field. Reusing one object carries every earlier value into the
     * next request, and setting null drops the key again.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setMouthFeelTrim(String mouthFeelTrim) {
        this.mouthFeelTrim = mouthFeelTrim;
    }

    public void setWaterBottle(String waterBottle) {
        this.waterBottle = waterBottle;
    }

    public void setCoolTag(String coolTag) {
        this.coolTag = coolTag;
    }

    public void setSureShare(String sureShare) {
        this.sureShare = sureShare;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
