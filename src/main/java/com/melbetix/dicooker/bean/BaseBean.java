package com.melbetix.dicooker.bean;

/**
 * Reply of the rice cooker settings (fbSet) and of the cooking totals (saveTime).
 * code "200" is success; message is the server's text for the user.
 */
public class BaseBean {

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
     * Switches are "1" on and "0" off; mouthFeelTrim is "0.8" to "1.2".
     * cookCount, saveWashriceTime and saveCookriceTime are shown as they come.
     */
    public static class DataBean {

        private String mouthFeelTrim;
        private String start;
        private String finish;
        private String bell;
        private String overtime;
        private String alarm;
        private String warm;
        private String cookCount;
        private String saveWashriceTime;
        private String saveCookriceTime;

        public String getMouthFeelTrim() {
            return mouthFeelTrim;
        }

        public String getStart() {
            return start;
        }

        public String getFinish() {
            return finish;
        }

        public String getBell() {
            return bell;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getAlarm() {
            return alarm;
        }

        public String getWarm() {
            return warm;
        }

        public String getCookCount() {
            return cookCount;
        }

        public String getSaveWashriceTime() {
            return saveWashriceTime;
        }

        public String getSaveCookriceTime() {
            return saveCookriceTime;
        }
    }
}
