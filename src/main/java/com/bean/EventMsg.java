package com.bean;

/**
 * EventBus event, posted sticky: "201" when the device list or messages changed, "refresh" to
 * reload the home page.
 */
public class EventMsg {

    private String msg;

    public EventMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
