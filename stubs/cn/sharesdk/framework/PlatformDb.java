// Stand-in for ShareSDK's PlatformDb (not the SDK): the signed-in user of a Platform stand-in.
// Name, icon and gender are plain values derived from the user id; no id means not signed in.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private final String platformName;
    private final String userId;

    PlatformDb(String platformName, String userId) {
        this.platformName = platformName;
        this.userId = userId;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userId == null ? null : platformName + "_" + userId.substring(0, Math.min(6, userId.length()));
    }

    /** Under the stand-in cloud's address (Java system property dicooker.server) when set. */
    public String getUserIcon() {
        return userId == null ? null : System.getProperty("dicooker.server", "") + "/sim/avatar/" + userId + ".png";
    }

    /** "m" or "f". */
    public String getUserGender() {
        return userId == null ? null : ((userId.hashCode() & 1) == 0 ? "m" : "f");
    }

    public boolean isValid() {
        return userId != null;
    }

    /** The user's data as JSON. */
    public String exportData() {
        return new JSONObject(toMap()).toString();
    }

    HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (userId != null) {
            map.put("id", userId);
            map.put("nickname", getUserName());
            map.put("icon", getUserIcon());
            map.put("gender", getUserGender());
        }
        return map;
    }
}
