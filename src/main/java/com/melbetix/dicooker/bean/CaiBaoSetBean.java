/*
 * Holds a device settings reply: a text code and a DataBean of on/off switches plus one
 * whole-number setting, all exposed through plain getters and setters with no checks.
 */
package com.melbetix.dicooker.bean;

public class CaiBaoSetBean {

    /**
     * code : 0
     * data : {"deviceId":1477881646618,"alarm":true,"bell":false,"keepWarm":false,"light":true,"closeLight":10}
     */

    private String code;
    /**
     * deviceId : 1477881646618
     * alarm : true
     * bell : false
     * keepWarm : false
     * light : true
     * closeLight : 10
     */

    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the boxed fields in CBDeviceInfo, these are primitives. A value never set reads as
     * false or 0 and cannot be told apart from a real false or 0.
     */
    public static class DataBean {
        private long deviceId;
        private boolean alarm;
        private boolean bell;
        private boolean keepWarm;
        private boolean light;
        /**
         * closeLight is 10 in the sample; no range is enforced, so negative values are stored as
         * given.
         */
        private int closeLight;

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public boolean isAlarm() {
            return alarm;
        }

        public void setAlarm(boolean alarm) {
            this.alarm = alarm;
        }

        public boolean isBell() {
            return bell;
        }

        public void setBell(boolean bell) {
            this.bell = bell;
        }

        public int getCloseLight() {
            return closeLight;
        }

        public void setCloseLight(int closeLight) {
            this.closeLight = closeLight;
        }

        public boolean isKeepWarm() {
            return keepWarm;
        }

        public void setKeepWarm(boolean keepWarm) {
            this.keepWarm = keepWarm;
        }

        public boolean isLight() {
            return light;
        }

        public void setLight(boolean light) {
            this.light = light;
        }
    }
}
