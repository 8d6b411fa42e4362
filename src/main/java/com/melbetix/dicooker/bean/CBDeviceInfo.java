/*
 * Holds a device status reply: a text code plus a DataBean with per-section cooking settings,
 * timers, menu and recipe selections and state strings. Every accessor is a plain getter or setter
 * with no checks or conversions, so each value comes back exactly as it was set. Most settings
 * come in Up and Down twins that sit side by side as independent fields.
 */
package com.melbetix.dicooker.bean;

/**
 * code is text, so testing for the sample's 0 needs "0".equals(getCode()) rather than a numeric
 * compare; it is null until set.
 */
public class CBDeviceInfo {

    /**
     * code : 0
     * data : {"deviceId":1477339590541,"modelSelectUp":"奶瓶","modelSelectDown":"肉烹调","cooktimeUp":"01:15","cooktimeDown":"02:15","menuId":"26434","menuName":"澳门地道杏仁糖水","foodtypeUp":"奶瓶","foodweightUp":"3 L","cooktemperatureUp":"98℃","cooktimeRemainUp":"12:30","warmtimeUp":"00:30","foodtypeDown":"肉制品","foodweightDown":"02:00","cooktemperatureDown":"450℉（232℃）","cooktimeRemainDown":"15:29","warmtimeDown":"45:29","createdTime":"1477339591","finishedTime":"1477339593","menuUp":1,"recipesUp":1,"menuDown":1,"recipesDown":1,"devicestate":"运行中","errorstate":"正常"}
     */

    private String code;
    /**
     * deviceId : 1477339590541
     * modelSelectUp : 奶瓶
     * modelSelectDown : 肉烹调
     * cooktimeUp : 01:15
     * cooktimeDown : 02:15
     * menuId : 26434
     * menuName : 澳门地道杏仁糖水
     * foodtypeUp : 奶瓶
     * foodweightUp : 3 L
     * cooktemperatureUp : 98℃
     * cooktimeRemainUp : 12:30
     * warmtimeUp : 00:30
     * foodtypeDown : 肉制品
     * foodweightDown : 02:00
     * cooktemperatureDown : 450℉（232℃）
     * cooktimeRemainDown : 15:29
     * warmtimeDown : 45:29
     * createdTime : 1477339591
     * finishedTime : 1477339593
     * menuUp : 1
     * recipesUp : 1
     * menuDown : 1
     * recipesDown : 1
     * devicestate : 运行中
     * errorstate : 正常
     */

    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * data is null until set, so callers must check it before reading any of its fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing CBDeviceInfo.
     */
    public static class DataBean {
        /**
         * A millisecond value such as 1477339590541, past the int range; null when the reply leaves
         * the id out.
         */
        private Long deviceId;
        /**
         * modelSelectUp and modelSelectDown each hold one section's selection as free text; no
         * list of allowed values is enforced here.
         */
        private String modelSelectUp;
        private String modelSelectDown;
        /**
         * Cook times are colon-separated text and nothing here parses them, so callers split on
         * the colon to get numbers, e.g. "01:15" gives 1 and 15.
         */
        private String cooktimeUp;
        private String cooktimeDown;
        /**
         * menuId is text even though the sample holds only digits, so comparing ids uses equals,
         * not ==.
         */
        private String menuId;
        private String menuName;
        private String foodtypeUp;
        private String foodweightUp;
        /**
         * Temperatures keep their unit inside the text, and the Down sample even carries two
         * units, so numeric use needs the digits extracted first.
         */
        private String cooktemperatureUp;
        /**
         * The cooktimeRemain and warmtime fields use the same colon-separated text as the cook
         * times.
         */
        private String cooktimeRemainUp;
        private String warmtimeUp;
        private String foodtypeDown;
        private String foodweightDown;
        private String cooktemperatureDown;
        private String cooktimeRemainDown;
        private String warmtimeDown;
        /**
         * createdTime and finishedTime are digit strings. Compared as strings they order by
         * characters, so "9" sorts after "10"; parse them before ordering or subtracting.
         */
        private String createdTime;
        private String finishedTime;
        /**
         * The menu and recipe flags are boxed Integers: a field never set stays null, and unboxing
         * it into an int throws NullPointerException.
         */
        private Integer menuUp;
        private Integer recipesUp;
        private Integer menuDown;
        private Integer recipesDown;
        /**
         * link has no key in the sample reply above and stays null unless something sets it.
         */
        private String link;
        /**
         * devicestate and errorstate are free text, so any check against them is a string
         * comparison.
         */
        private String devicestate;
        private String errorstate;

        public String getModelSelectUp() {
            return modelSelectUp;
        }

        public void setModelSelectUp(String modelSelectUp) {
            this.modelSelectUp = modelSelectUp;
        }

        public String getModelSelectDown() {
            return modelSelectDown;
        }

        public void setModelSelectDown(String modelSelectDown) {
            this.modelSelectDown = modelSelectDown;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCooktimeUp() {
            return cooktimeUp;
        }

        public void setCooktimeUp(String cooktimeUp) {
            this.cooktimeUp = cooktimeUp;
        }

        public String getCooktimeDown() {
            return cooktimeDown;
        }

        public void setCooktimeDown(String cooktimeDown) {
            this.cooktimeDown = cooktimeDown;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        /**
         * Returns the boxed id as stored; assigning a null result to a long throws
         * NullPointerException.
         */
        public Long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Long deviceId) {
            this.deviceId = deviceId;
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

        public String getFoodtypeUp() {
            return foodtypeUp;
        }

        public void setFoodtypeUp(String foodtypeUp) {
            this.foodtypeUp = foodtypeUp;
        }

        public String getFoodweightUp() {
            return foodweightUp;
        }

        public void setFoodweightUp(String foodweightUp) {
            this.foodweightUp = foodweightUp;
        }

        public String getCooktemperatureUp() {
            return cooktemperatureUp;
        }

        public void setCooktemperatureUp(String cooktemperatureUp) {
            this.cooktemperatureUp = cooktemperatureUp;
        }

        public String getCooktimeRemainUp() {
            return cooktimeRemainUp;
        }

        public void setCooktimeRemainUp(String cooktimeRemainUp) {
            this.cooktimeRemainUp = cooktimeRemainUp;
        }

        public String getWarmtimeUp() {
            return warmtimeUp;
        }

        public void setWarmtimeUp(String warmtimeUp) {
            this.warmtimeUp = warmtimeUp;
        }

        public String getFoodtypeDown() {
            return foodtypeDown;
        }

        public void setFoodtypeDown(String foodtypeDown) {
            this.foodtypeDown = foodtypeDown;
        }

        public String getFoodweightDown() {
            return foodweightDown;
        }

        public void setFoodweightDown(String foodweightDown) {
            this.foodweightDown = foodweightDown;
        }

        public String getCooktemperatureDown() {
            return cooktemperatureDown;
        }

        public void setCooktemperatureDown(String cooktemperatureDown) {
            this.cooktemperatureDown = cooktemperatureDown;
        }

        public String getCooktimeRemainDown() {
            return cooktimeRemainDown;
        }

        public void setCooktimeRemainDown(String cooktimeRemainDown) {
            this.cooktimeRemainDown = cooktimeRemainDown;
        }

        public String getWarmtimeDown() {
            return warmtimeDown;
        }

        public void setWarmtimeDown(String warmtimeDown) {
            this.warmtimeDown = warmtimeDown;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public Integer getRecipesUp() {
            return recipesUp;
        }

        public void setRecipesUp(Integer recipesUp) {
            this.recipesUp = recipesUp;
        }

        public Integer getMenuUp() {
            return menuUp;
        }

        public void setMenuUp(Integer menuUp) {
            this.menuUp = menuUp;
        }

        public Integer getRecipesDown() {
            return recipesDown;
        }

        public void setRecipesDown(Integer recipesDown) {
            this.recipesDown = recipesDown;
        }

        public Integer getMenuDown() {
            return menuDown;
        }

        public void setMenuDown(Integer menuDown) {
            this.menuDown = menuDown;
        }
    }
}
