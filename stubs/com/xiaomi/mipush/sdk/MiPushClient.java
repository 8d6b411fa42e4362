// Stand-in for Xiaomi MiPush (not the SDK): there is no push service here. Topics and alias are
// kept in memory for this process, so getAllTopic returns what was subscribed.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> topics = new LinkedHashSet<>();
    private static String alias;

    /** A copy, so callers may unsubscribe while walking it. */
    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        if (alias != null && alias.equals(MiPushClient.alias)) {
            MiPushClient.alias = null;
        }
    }

    public static void resumePush(Context context, String category) {
        Log.i("MiPush", "push resumed (stand-in, no push service)");
    }
}
