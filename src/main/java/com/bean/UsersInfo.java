/*
 * Collects one account's profile for sending. Getters serve callers that read it back, while
 * aboutMe and url can only be set, so they travel only in the serialized form.
 */
package com.bean;

/**
 * A third-party (Weibo/WeChat/...) account, sent to the server as the JSON appData; the field
 * names are its keys.
 */
public class UsersInfo {

    /**
     * The only non-String field, so it is serialized as a JSON boolean, false unless set.
     */
    private boolean credential;
    private String gender;
    private String nickname;
    private String uid;
    private String icon;
    private String platformType;
    private String aboutMe;
    private String url;

    public boolean isCredential() {
        return credential;
    }

    public void setCredential(boolean credential) {
        this.credential = credential;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
