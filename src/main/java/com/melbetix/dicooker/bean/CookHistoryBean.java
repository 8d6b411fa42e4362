/*
 * Holds one day's cooking runs for one device, parsed by Gson from a JSON reply whose top level
 * has code, message and data. data carries the day label and the list of runs. Each run keeps its
 * values as text, split into paired Up and Down fields plus a few single fields.
 */
package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Cooking history of one day for one device.
 * code "200" is success; message is the server's text for the user.
 */
public class CookHistoryBean {

    /**
     * No getter reads code here; the "410" check in OkHttpClient parses the same key from the raw
     * body on its own.
     */
    private String code;
    private String message;
    /**
     * Gson leaves this null when the reply has no data key, so a caller must check it before
     * calling getData().getList().
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * days is the day shown above the list.
     */
    public static class DataBean {

        private String days;
        /**
         * May be null or empty on a day without runs; callers iterate it only after a null check.
         */
        private List<ListBean> list;

        public String getDays() {
            return days;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One cooking run. time is "yyyy-MM-dd HH:mm:ss"; the Up/Down fields describe the
         * upper and lower pot of a 菜宝, the others a 饭宝 run.
         */
        public static class ListBean {

            private String deviceName;
            private String time;
            /**
             * The five Up fields pair by name with the five Down fields: foodType,
             * cooktemperature, cooktime, recipesName and foodweight. Keep both sets in step when
             * adding a field.
             */
            private String foodTypeUp;
            private String cooktemperatureUp;
            private String cooktimeUp;
            private String recipesNameUp;
            private String foodweightUp;
            private String foodTypeDown;
            private String cooktemperatureDown;
            private String cooktimeDown;
            private String recipesNameDown;
            private String foodweightDown;
            /**
             * All values stay as the server's text, so numbers such as a temperature or a weight
             * must be parsed before any arithmetic.
             */
            private String numOfPeople;
            private String taste;
            private String cookMethod;

            public String getDeviceName() {
                return deviceName;
            }

            public String getTime() {
                return time;
            }

            public String getFoodTypeUp() {
                return foodTypeUp;
            }

            public String getCooktemperatureUp() {
                return cooktemperatureUp;
            }

            public String getCooktimeUp() {
                return cooktimeUp;
            }

            public String getRecipesNameUp() {
                return recipesNameUp;
            }

            public String getFoodweightUp() {
                return foodweightUp;
            }

            public String getFoodTypeDown() {
                return foodTypeDown;
            }

            public String getCooktemperatureDown() {
                return cooktemperatureDown;
            }

            public String getCooktimeDown() {
                return cooktimeDown;
            }

            public String getRecipesNameDown() {
                return recipesNameDown;
            }

            public String getFoodweightDown() {
                return foodweightDown;
            }

            public String getNumOfPeople() {
                return numOfPeople;
            }

            public String getTaste() {
                return taste;
            }

            public String getCookMethod() {
                return cookMethod;
            }
        }
    }
}
