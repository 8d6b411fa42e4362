// Stand-in for Xiaomi MiPush (not the SDK): topics and alias are kept in memory for this process,
// so getAllTopic returns what was subscribed. Once an alias is set or a topic subscribed, it asks
// the stand-in cloud every half second for what was pushed to them (GET
// {dicooker.server}/sim/push?alias=..&topics=..) and broadcasts each text, on the main thread, to
// the app's PushMessageReceiver. Without dicooker.server nothing is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.fogcloud.SimCooker;

public class MiPushClient {
    private static final Set<String> topics = new LinkedHashSet<>();
    private static String alias;
    private static Context app;
    private static Thread poller;

    /** A copy, so callers may unsubscribe while walking it. */
    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.add(topic);
        listen(context);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
        listen(context);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        if (alias != null && alias.equals(MiPushClient.alias)) {
            MiPushClient.alias = null;
        }
    }

    public static void resumePush(Context context, String category) {
        Log.i("MiPush", "push resumed (stand-in)");
    }

    private static void listen(Context context) {
        app = context.getApplicationContext();
        if (poller != null) {
            return;
        }
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(500);
                    deliver();
                } catch (InterruptedException e) {
                    return;
                } catch (IOException | JSONException e) {
                    Log.w("MiPush", "fetching pushes: " + e);
                }
            }
        }, "mipush");
        poller.setDaemon(true);
        poller.start();
    }

    /** Under the lock to its end: once unsubscribe or unsetAlias returns, what was fetched before is posted. */
    private static synchronized void deliver() throws IOException, JSONException {
        if (System.getProperty("dicooker.server") == null || alias == null && topics.isEmpty()) {
            return;
        }
        final Context context = app;
        String query = "/sim/push?alias=" + SimCooker.encode(alias) + "&topics=" + SimCooker.encode(TextUtils.join(",", topics));
        JSONArray texts = new JSONArray(SimCooker.get(query));
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < texts.length(); i++) {
            final Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                    .setPackage(context.getPackageName()).putExtra("content", texts.getString(i));
            main.post(() -> context.sendBroadcast(intent));
        }
    }
}
