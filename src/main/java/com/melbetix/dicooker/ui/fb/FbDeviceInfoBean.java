/*
 * Holds a status reply made of a code, a message and a nested DataBean of device state values,
 * each stored as a String. Both classes are plain holders with getters and setters and no logic,
 * so every field stays null until something sets it, and callers must parse numeric-looking values
 * themselves.
 */
package com.melbetix.dicooker.ui.fb;

/**
 * The outer envelope keeps data as a separate object, so a reply without data leaves getData
 * returning null.
 */
public class FbDeviceInfoBean {

    /**
     * The code is a String, so comparisons are textual and "01" and "1" differ.
     */
    private String code;
    private DataBean data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so it can be created on its own without an FbDeviceInfoBean instance.
     */
    public static class DataBean {

        /**
         * Every state field is a String, even those holding counts or times, so a missing value
         * reads as null rather than 0 and each caller does its own parsing.
         */
        private String cookbookmodel;
        private String devicestate;
        private String errorstate;
        private String functionmenu;
        private String mouthfeel;
        private String netcookmenu;
        private String ricemun;
        private String ricetype;
        private String riceremain;
        private String timeappointremain;
        private String timekeepwarmed;
        private String timemakeremain;
        private String waterremain;
        private String workmodel;
        /**
         * personalRice, deviceType and shareName use camel case, unlike the lower-case names
         * around them, and code that matches these fields by name must use this exact spelling.
         */
        private String personalRice;
        private String waterremainml;
        private String finishtime;
        private String starttime;
        private String appointremain;
        private String link;
        private String deviceType;
        /**
         * share and shareName are independent fields, and nothing here keeps them consistent with
         * each other.
         */
        private String share;
        private String shareName;

        /**
         * Each accessor below only reads or writes its field. None validates or converts, so null
         * and empty strings pass through as given.
         */
        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getShareName() {
            return shareName;
        }

        public void setShareName(String shareName) {
            this.shareName = shareName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDevicestate() {
            return devicestate;
        }

        public void setDevicestate(String devicestate) {
            this.devicestate = devicestate;
        }

        public String getErrorstate() {
            return errorstate;
        }

        public void setErrorstate(String errorstate) {
            this.errorstate = errorstate;
        }

        public String getRicemun() {
            return ricemun;
        }

        public void setRicemun(String ricemun) {
            this.ricemun = ricemun;
        }
        public String getWorkmodel() {
            return workmodel;
        }

        public void setWorkmodel(String workmodel) {
            this.workmodel = workmodel;
        }

        public String getMouthfeel() {
            return mouthfeel;
        }

        public void setMouthfeel(String mouthfeel) {
            this.mouthfeel = mouthfeel;
        }

        public String getFunctionmenu() {
            return functionmenu;
        }

        public void setFunctionmenu(String functionmenu) {
            this.functionmenu = functionmenu;
        }

        public String getRicetype() {
            return ricetype;
        }

        public void setRicetype(String ricetype) {
            this.ricetype = ricetype;
        }

        public String getWaterremain() {
            return waterremain;
        }

        public void setWaterremain(String waterremain) {
            this.waterremain = waterremain;
        }

        public String getTimemakeremain() {
            return timemakeremain;
        }

        public void setTimemakeremain(String timemakeremain) {
            this.timemakeremain = timemakeremain;
        }

        public String getTimeappointremain() {
            return timeappointremain;
        }

        public void setTimeappointremain(String timeappointremain) {
            this.timeappointremain = timeappointremain;
        }

        public String getTimekeepwarmed() {
            return timekeepwarmed;
        }

        public void setTimekeepwarmed(String timekeepwarmed) {
            this.timekeepwarmed = timekeepwarmed;
        }

        public String getCookbookmodel() {
            return cookbookmodel;
        }

        public void setCookbookmodel(String cookbookmodel) {
            this.cookbookmodel = cookbookmodel;
        }

        public String getNetcookmenu() {
            return netcookmenu;
        }

        public void setNetcookmenu(String netcookmenu) {
            this.netcookmenu = netcookmenu;
        }

        public String getRiceremain() {
            return riceremain;
        }

        public void setRiceremain(String riceremain) {
            this.riceremain = riceremain;
        }

        public String getPersonalRice() {
            return personalRice;
        }

        public void setPersonalRice(String personalRice) {
            this.personalRice = personalRice;
        }

        public String getWaterremainml() {
            return waterremainml;
        }

        public void setWaterremainml(String waterremainml) {
            this.waterremainml = waterremainml;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(String finishtime) {
            this.finishtime = finishtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getAppointremain() {
            return appointremain;
        }

        public void setAppointremain(String appointremain) {
            this.appointremain = appointremain;
        }
    }
}
