/*
 * Runs GET requests on okhttp3 worker threads and turns the JSON reply into the callback's type
 * argument. It hands every result, failure and login redirect to the main thread. A reply is read
 * once as text. Its code is checked separately from the typed parse, so a "410" reroutes to the
 * login screen whatever T is. Transport errors, non-2xx statuses and parse errors all end in
 * onFailed.
 */
package com.melbetix.dicooker.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.help.DefaultText;
import com.melbetix.dicooker.push.BaseApplication;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests whose JSON reply is parsed with Gson into the type argument of the callback.
 * Callbacks run on the main thread. A reply with code "410" (token no longer valid) opens the
 * login screen with the server's message instead of reaching the callback.
 */
public class OkHttpClient {
    /**
     * Created lazily; getInstance is synchronized so two threads cannot build two instances.
     */
    private static OkHttpClient mInstance;
    /**
     * Every request, and OkHttpManager through client(), shares this one client and its connection
     * pool.
     */
    private final okhttp3.OkHttpClient mClient = new okhttp3.OkHttpClient();
    private final Gson mGson = new Gson();

    private OkHttpClient() {
    }

    public static synchronized OkHttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClient();
        }
        return mInstance;
    }

    /** The one okhttp3 client, shared with OkHttpManager. */
    static okhttp3.OkHttpClient client() {
        return getInstance().mClient;
    }

    public <T> void getNet(String url, final ResultCallback<T> callback) {
        // okhttp3 runs enqueue callbacks on its own threads, so each result is posted through this
        // main-looper Handler before it reaches UI code.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Object result;
                final CodeMessage codeMessage;
                try {
                    // A non-2xx reply becomes an IOException, such as "HTTP 500", so it lands in
                    // onFailed and not in onSuccess.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() consumes the body stream, so this one text serves both readCode and
                    // the typed parse.
                    String body = response.body().string();
                    codeMessage = readCode(body);
                    // A ResultCallback<String> gets the raw body; any other T, such as PersonBean,
                    // is parsed by Gson into mType.
                    result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                } catch (final Exception e) {
                    // A Gson error is wrapped as an IOException and routed through onFailure,
                    // which posts onFailed. The return keeps onSuccess from running.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                } finally {
                    // Closes the response on both paths, after the body text has been read.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // On "410" the callback hears nothing, neither onSuccess nor onFailed;
                        // only the login screen opens.
                        if (codeMessage != null && DefaultText.INVALID_TOKEN.equals(codeMessage.code)) {
                            toLogin(codeMessage.message);
                        } else {
                            callback.onSuccess((T) result);
                        }
                    }
                });
            }
        });
    }

    /** The code and message of a JSON object reply; null for any other body. */
    private CodeMessage readCode(String body) {
        // Any JSON object parses, and extra keys are ignored. An array or other non-object body
        // makes Gson throw, which yields null and skips the "410" check.
        try {
            return mGson.fromJson(body, CodeMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void toLogin(String message) {
        // No Activity is at hand here, so the application context starts the screen, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = BaseApplication.getBaseApplication().getApplicationContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("errorCode", DefaultText.INVALID_TOKEN);
        intent.putExtra("errorMessage", message);
        // One login screen: each start closes the expired session's screens and an earlier login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static class CodeMessage {
        String code;
        String message;
    }

    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            // Works only for a subclass that names T directly, such as new
            // ResultCallback<PersonBean>() {...}. A raw subclass throws at construction.
            Type superclass = getClass().getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                throw new RuntimeException("Missing type parameter.");
            }
            // The first type argument decides how getNet parses the body.
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        /**
         * Called on the main thread with the failed request and the cause.
         */
        public abstract void onFailed(Request request, IOException e);

        public abstract void onSuccess(T response);
    }
}
