/*
 * Gathers the settings for a cooking request: appointment time, cook type, per-section food,
 * weight, temperature and time, hour and minute parts, device code, phone, menu and recipe
 * numbers, and operation and model choices. Many text getters never return null: when the field is
 * null, empty or only whitespace they return "0" instead. The remaining getters return the field
 * exactly as stored.
 */
package com.melbetix.dicooker.bean;

public class CaibaoAppData {

    /**
     * appointTime : 2016-07-12 12:33
     * cookType : 0
     * foodtypeUp : 0
     * foodweightUp : 2KG
     * cooktemperatureUp : 100
     * cookTimeUp : 00:15
     * foodtypeDown : 0
     * foodweightDown : 2KG
     * cooktemperatureDown : 200
     * cookTimeDown : 00:15
     */

    private String appointTime;
    /**
     * Fields whose getter has the "0" fallback still hold null themselves, so code that reads a
     * field directly rather than through its getter sees null.
     */
    private String cookType;
    private String foodtypeUp;
    private String foodweightUp;
    private String cooktemperatureUp;
    private String cookTimeUp;
    private String foodtypeDown;
    private String foodweightDown;
    private String cooktemperatureDown;
    private String cookTimeDown;
    /**
     * appointTimeHour and appointTimeMin are set separately from appointTime; nothing here keeps
     * them in step with it.
     */
    private String appointTimeHour;
    private String appointTimeMin;
    private String timeHour;
    private String timeMin;
    private String deviceCode;
    private String phone;

    /**
     * Boxed, so unset menu and recipe numbers read as null, and unboxing one then throws
     * NullPointerException.
     */
    private Integer menuUp;
    private Integer menuDown;
    private Integer recipesUp;
    private Integer recipesDown;

    /**
     * operateType, modelSelect and modelSelectDown have no default, so their getters return null
     * until set.
     */
    private String operateType;
    private String modelSelect;
    private String modelSelectDown;

    public String getModelSelectDown() {
        return modelSelectDown;
    }

    public void setModelSelectDown(String modelSelectDown) {
        this.modelSelectDown = modelSelectDown;
    }

    /**
     * getAppointTime has no fallback, unlike getAppointTimeHour and getAppointTimeMin, so it can
     * return null while those parts read "0".
     */
    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getCookType() {
        // trim() only feeds the emptiness test: "   " trims to length 0 and gives "0", while " 2 "
        // is returned untrimmed with its spaces. length() never goes below 0, so <= 0 acts as ==
        // 0.
        if(cookType == null || cookType.trim().length() <= 0){
            return "0";
        }
        return cookType;
    }

    public void setCookType(String cookType) {
        this.cookType = cookType;
    }

    public String getFoodtypeUp() {
        if(foodtypeUp == null || foodtypeUp.trim().length() <= 0){
            return "0";
        }
        return foodtypeUp;
    }

    public void setFoodtypeUp(String foodtypeUp) {
        this.foodtypeUp = foodtypeUp;
    }

    public String getFoodweightUp() {
        // The fallback carries no unit, so a missing weight reads as "0" beside real values such
        // as the sample's "2KG".
        if(foodweightUp == null || foodweightUp.trim().length() <= 0){
            return "0";
        }
        return foodweightUp;
    }

    public void setFoodweightUp(String foodweightUp) {
        this.foodweightUp = foodweightUp;
    }

    public String getCooktemperatureUp() {
        if(cooktemperatureUp == null || cooktemperatureUp.trim().length() <= 0){
            return "0";
        }
        return cooktemperatureUp;
    }

    public void setCooktemperatureUp(String cooktemperatureUp) {
        this.cooktemperatureUp = cooktemperatureUp;
    }

    public String getCookTimeUp() {
        // A missing cook time falls back to a bare "0", not to a colon form like the sample's
        // "00:15", so parsers must accept both forms.
        if(cookTimeUp == null || cookTimeUp.trim().length() <= 0){
            return "0";
        }
        return cookTimeUp;
    }

    public void setCookTimeUp(String cookTimeUp) {
        this.cookTimeUp = cookTimeUp;
    }

    public String getFoodtypeDown() {
        if(foodtypeDown == null || foodtypeDown.trim().length() <= 0){
            return "0";
        }
        return foodtypeDown;
    }

    public void setFoodtypeDown(String foodtypeDown) {
        this.foodtypeDown = foodtypeDown;
    }

    public String getFoodweightDown() {
        if(foodweightDown == null || foodweightDown.trim().length() <= 0){
            return "0";
        }
        return foodweightDown;
    }

    public void setFoodweightDown(String foodweightDown) {
        this.foodweightDown = foodweightDown;
    }

    public String getCooktemperatureDown() {
        if(cooktemperatureDown == null || cooktemperatureDown.trim().length() <= 0){
            return "0";
        }
        return cooktemperatureDown;
    }

    public void setCooktemperatureDown(String cooktemperatureDown) {
        this.cooktemperatureDown = cooktemperatureDown;
    }

    public String getCookTimeDown() {
        if(cookTimeDown == null || cookTimeDown.trim().length() <= 0){
            return "0";
        }
        return cookTimeDown;
    }

    public void setCookTimeDown(String cookTimeDown) {
        this.cookTimeDown = cookTimeDown;
    }

    public String getAppointTimeHour() {
        // The hour and minute getters use the same fallback, so an unset appointment yields hour
        // "0" and minute "0" rather than null.
        if(appointTimeHour == null || appointTimeHour.trim().length() <= 0){
            return "0";
        }
        return appointTimeHour;
    }

    public void setAppointTimeHour(String appointTimeHour) {
        this.appointTimeHour = appointTimeHour;
    }

    public String getAppointTimeMin() {
        if(appointTimeMin == null || appointTimeMin.trim().length() <= 0){
            return "0";
        }
        return appointTimeMin;
    }

    public void setAppointTimeMin(String appointTimeMin) {
        this.appointTimeMin = appointTimeMin;
    }

    public String getTimeHour() {
        if(timeHour == null || timeHour.trim().length() <= 0){
            return "0";
        }
        return timeHour;
    }

    public void setTimeHour(String timeHour) {
        this.timeHour = timeHour;
    }

    public String getTimeMin() {
        if(timeMin == null || timeMin.trim().length() <= 0){
            return "0";
        }
        return timeMin;
    }

    public void setTimeMin(String timeMin) {
        this.timeMin = timeMin;
    }

    /**
     * No fallback here: deviceCode and phone come back null when unset.
     */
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

    public Integer getMenuUp() {
        return menuUp;
    }

    public void setMenuUp(Integer menuUp) {
        this.menuUp = menuUp;
    }

    public Integer getMenuDown() {
        return menuDown;
    }

    public void setMenuDown(Integer menuDown) {
        this.menuDown = menuDown;
    }

    public Integer getRecipesUp() {
        return recipesUp;
    }

    public void setRecipesUp(Integer recipesUp) {
        this.recipesUp = recipesUp;
    }

    public Integer getRecipesDown() {
        return recipesDown;
    }

    public void setRecipesDown(Integer recipesDown) {
        this.recipesDown = recipesDown;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getModelSelect() {
        return modelSelect;
    }

    public void setModelSelect(String modelSelect) {
        this.modelSelect = modelSelect;
    }
}
