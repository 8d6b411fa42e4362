// Stand-in for ShareSDK's OnekeyShare share screen (not the SDK): show() shares nothing anywhere,
// it only logs what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * show only logs the collected settings and shares nothing, unlike ShareSDK's OnekeyShare, which
 * opens its share panel.
 */
public class OnekeyShare {
    private final Map<String, String> share = new LinkedHashMap<>();

    public void setPlatform(String platform) {
        share.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
        share.put("sso", "disabled");
    }

    public void setTitle(String title) {
        share.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        share.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        share.put("text", text);
    }

    public void setImagePath(String imagePath) {
        share.put("imagePath", imagePath);
    }

    public void setComment(String comment) {
        share.put("comment", comment);
    }

    public void setSite(String site) {
        share.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        share.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share (stand-in, nothing is sent): " + share);
    }
}
