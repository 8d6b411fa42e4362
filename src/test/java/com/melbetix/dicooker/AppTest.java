package com.melbetix.dicooker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.Cloud;

/** Starts the stand-in cloud, points the app at it, and offers what the job tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startCloud() throws Exception {
        System.setProperty("dicooker.server", Cloud.start(0));
        Cloud.reset();
    }

    /**
     * Lets the requests still on their way end and their callbacks run, so that none lands in the
     * next test, and opens ButterKnife's one-click-per-frame guard again. The screens of this test
     * stay subscribed to EventBus: the next test gets a new bus, without them or this test's sticky events.
     */
    @After
    public void settle() throws Exception {
        // This test's app ends here, and its push subscriptions with it: no push reaches the next.
        Context app = RuntimeEnvironment.getApplication();
        for (String topic : MiPushClient.getAllTopic(app)) {
            MiPushClient.unsubscribe(app, topic, null);
        }
        Field alias = MiPushClient.class.getDeclaredField("alias");
        alias.setAccessible(true);
        MiPushClient.unsetAlias(app, (String) alias.get(null), null);
        settleCalls();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until no request is on its way (a push may have started one). */
    public static void settleCalls() throws Exception {
        Method client = OkHttpClient.class.getDeclaredMethod("client");
        client.setAccessible(true);
        Dispatcher calls = ((okhttp3.OkHttpClient) client.invoke(null)).dispatcher();
        long end = System.currentTimeMillis() + 3000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("condition not met in time");
    }

    /** The text of the latest toast (MyToast and TopToast show their own TextView), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() != null ? text(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Registers the phone through the cloud's own endpoints, with the SMS code from its log. */
    public static void register(String phone, String password) throws Exception {
        UserInfoBean send = new UserInfoBean();
        send.setPhone(phone);
        send.setType("0");
        get(DicookUrl.registSendCode(new Gson().toJson(send)));
        UserInfoBean regist = new UserInfoBean();
        regist.setPhone(phone);
        regist.setCode(Accounts.lastCode(phone));
        regist.setPassword(password);
        get(DicookUrl.regist(new Gson().toJson(regist)));
    }

    /** Registers and signs the app in as LoginActivity does after a phone login. */
    public static void signIn(String phone) throws Exception {
        register(phone, "123456");
        UserInfoBean login = new UserInfoBean();
        login.setPhone(phone);
        login.setPassword("123456");
        String reply = get(DicookUrl.loginUrl(new Gson().toJson(login)));
        String token = new Gson().fromJson(reply, com.melbetix.dicooker.bean.CodeMessageBean.class).getData().getToken();
        Context c = RuntimeEnvironment.getApplication();
        SharePreUtil.SetShareString(c, "token", token);
        c.getSharedPreferences("login_type", 0).edit().putString("loginType", "phone").commit();
        c.getSharedPreferences("user_info", 0).edit().putString("phone", phone).putString("tag", "100").commit();
        c.getSharedPreferences("login_info", 0).edit().putBoolean("isLogin", true).commit();
    }

    /**
     * Puts this endpoint of the stand-in cloud under the key ("app/name" or "GROUP/name") and gives
     * back the one it replaced, to be put back the same way. One that throws is answered with HTTP
     * 500, which the app takes as a failed request, as when the network is down.
     */
    @SuppressWarnings("unchecked")
    public static Cloud.Endpoint endpoint(String key, Cloud.Endpoint endpoint) throws Exception {
        Field endpoints = Cloud.class.getDeclaredField("ENDPOINTS");
        endpoints.setAccessible(true);
        return ((Map<String, Cloud.Endpoint>) endpoints.get(null)).put(key, endpoint);
    }
}
