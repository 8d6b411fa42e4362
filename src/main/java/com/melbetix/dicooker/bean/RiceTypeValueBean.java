package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Rice kinds of a 饭宝 with its current choice.
 * code "200" is success; message is the server's text for the user.
 */
public class RiceTypeValueBean {

    private String code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * riceNumOfMan is "1" to "3"; riceType is the value of the chosen kind.
     */
    public static class DataBean {

        private String riceNumOfMan;
        private String riceType;
        private List<ListBean> list;

        public String getRiceNumOfMan() {
            return riceNumOfMan;
        }

        public String getRiceType() {
            return riceType;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * value is sent back to the device, species is shown; isNew "1" marks a new kind.
         */
        public static class ListBean {

            private String value;
            private String species;
            private String isNew;

            public String getValue() {
                return value;
            }

            public String getSpecies() {
                return species;
            }

            public String getIsNew() {
                return isNew;
            }
        }
    }
}
