/*
 * Holds a device status snapshot as twenty string properties covering error and link state, the
 * current work settings, remaining times and amounts, and start and finish times. Each getter
 * returns the stored string untouched, so callers must convert numeric-looking values themselves
 * and handle null for any property that was never set.
 */
package com.melbetix.dicooker.bean;

/**
 * No value here is derived from another: waterremain and waterremainml are stored separately, as
 * are timeappointremain and appointremain, and updating one leaves its companion at its old value.
 */
public class FbDeviceBean {

    /**
     * Most field names are all lowercase, and each accessor keeps that exact spelling after get or
     * set, so ricemun gives getRicemun; personalRice is the one camel-cased name, and its
     * accessors follow it.
     */
    private String errorstate;
    private String link;
    private String devicestate;
    private String ricemun;
    private String workmodel;
    private String mouthfeel;
    private String functionmenu;
    private String ricetype;
    private String waterremain;
    private String timemakeremain;
    private String timeappointremain;
    private String timekeepwarmed;
    private String cookbookmodel;
    private String netcookmenu;
    private String personalRice;
    private String riceremain;
    private String finishtime;
    private String starttime;
    private String appointremain;
    private String waterremainml;

    /**
     * This is kept as a String even though it holds a number, so a value like "250" must be parsed
     * by the caller, which must also cope with an empty or non-numeric string.
     */
    public String getWaterremainml() {
        return waterremainml;
    }

    public void setWaterremainml(String waterremainml) {
        this.waterremainml = waterremainml;
    }

    public String getErrorstate() {
        return errorstate;
    }

    public void setErrorstate(String errorstate) {
        this.errorstate = errorstate;
    }

    /**
     * finishtime and starttime are stored as given; nothing here checks that the finish comes
     * after the start.
     */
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

    public String getRiceremain() {
        return riceremain;
    }

    public void setRiceremain(String riceremain) {
        this.riceremain = riceremain;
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

    /**
     * Remaining-time values such as this one are plain text, with no unit or format enforced;
     * compared as strings, "10" sorts before "9", so parse them before comparing.
     */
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

    public String getPersonalRice() {
        return personalRice;
    }

    public void setPersonalRice(String personalRice) {
        this.personalRice = personalRice;
    }
}
