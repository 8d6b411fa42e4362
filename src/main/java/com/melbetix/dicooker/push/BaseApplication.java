/*
 * Holds the application instance for static access and tracks open screens in two places. A list
 * filled by addActivity serves exit(), and a static name-to-activity map filled by
 * addDestoryActivity serves destoryActivity. onCreate stores the instance and registers lifecycle
 * callbacks, and their onActivityDestroyed drops each destroyed activity from both places.
 * getInstance and getBaseApplication return null until onCreate has run.
 */
package com.melbetix.dicooker.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application. It keeps the open screens for exit() and a registry of screens by name, so a
 * later screen can close earlier ones (destoryActivity). Destroyed screens leave both lists.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Name-to-activity map. Putting an already-used name replaces the earlier activity, and one
     * activity may sit under several names.
     */
    private static final Map<String, Activity> destoryMap = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getBaseApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The map is static, so clearing it here drops entries left over from a previous
        // Application object in the same process.
        destoryMap.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // Removes every entry whose value is this activity, not only the first, because
                // one activity can be registered under more than one name.
                destoryMap.values().removeAll(Collections.singleton(activity));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void addActivity(Activity activity) {
        // Ignores an activity that is already in the list, so repeated calls do not add
        // duplicates.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Finishes every open screen added with addActivity. */
    public void exit() {
        // Works on a copy and clears the list first, so onActivityDestroyed removing entries
        // during the finish calls cannot disturb this loop.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /** Finishes the screen registered under this name, if it is still open. */
    public static void destoryActivity(String activityName) {
        // The entry is removed before the checks, so the name is freed even when its activity is
        // already finishing.
        Activity activity = destoryMap.remove(activityName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
