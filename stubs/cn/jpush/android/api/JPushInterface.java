// Stand-in for JPush (not the SDK): there is no push service here. stopPush only logs;
// setAliasAndTags logs the alias and tags and reports them back as set (code 0).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    public static void stopPush(Context context) {
        Log.i("JPush", "push stopped (stand-in, no push service)");
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        Log.i("JPush", "alias " + alias + ", tags " + tags + " (stand-in, no push service)");
        callback.gotResult(0, alias, tags);
    }
}
