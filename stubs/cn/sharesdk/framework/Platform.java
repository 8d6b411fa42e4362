// Stand-in for ShareSDK's Platform (not the SDK): a simulated sign-in. authorize/showUser work on
// a worker thread and report to the listener on the main thread, with a PlatformDb for a user whose
// id is System property "sharesdk.user" if set, else an id generated once per platform and kept in
// the app's SharedPreferences ("sharesdk_stub"). removeAccount ends the sign-in only: the next one is
// the same user again, as re-authorizing the same account would be.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private volatile PlatformDb db;
    private volatile PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name, null);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app to hand the sign-in to here, so there is nothing to switch. */
    public void SSOSetting(boolean disabled) {
    }

    /** Signs in; the listener gets ACTION_AUTHORIZING. */
    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    /** Signs in if needed; the listener gets ACTION_USER_INFOR with the user's data. */
    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb(name, null);
    }

    // Reported through the main looper, so a listener set right after this call still gets it.
    private void signIn(final int action) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final PlatformDb signed = new PlatformDb(name, userId());
                main.post(() -> {
                    db = signed;
                    if (listener != null) {
                        listener.onComplete(this, action, signed.toMap());
                    }
                });
            } catch (final RuntimeException e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(this, action, e);
                    }
                });
            }
        }).start();
    }

    private String userId() {
        String id = System.getProperty("sharesdk.user");
        if (id != null) {
            return id;
        }
        Context context = ShareSDK.context();
        if (context == null) {
            throw new IllegalStateException("ShareSDK stand-in: no application context");
        }
        synchronized (Platform.class) {
            android.content.SharedPreferences sp = context.getSharedPreferences("sharesdk_stub", Context.MODE_PRIVATE);
            id = sp.getString(name, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(name, id).commit();
            }
            return id;
        }
    }
}
