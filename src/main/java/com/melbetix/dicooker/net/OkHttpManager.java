/*
 * Runs GET requests on OkHttp's background threads and hands either the reply body as a string or
 * an IOException to a ResultCallback on the main thread. getInstance creates one shared instance
 * on first use. getNet builds the request and enqueues it, and both outcomes are posted through a
 * main-looper Handler so the callbacks may touch views. A reply with a non-2xx status becomes an
 * IOException and reaches onFailed, not onSuccess.
 */
package com.melbetix.dicooker.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests handing the raw reply body to the callback on the main thread. Uses the same
 * okhttp3 client as OkHttpClient.
 */
public class OkHttpManager {
    private static OkHttpManager mInstance;

    private OkHttpManager() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized OkHttpManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpManager();
        }
        return mInstance;
    }

    public void getNet(String url, final ResultCallback callback) {
        // Bound to the main looper, so results land on the UI thread whichever thread called
        // getNet.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        OkHttpClient.client().newCall(request).enqueue(new Callback() {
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
                final String body;
                try {
                    // isSuccessful covers codes 200 to 299, so a 404 is thrown as
                    // IOException("HTTP 404") and goes down the failure path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    // Reuses onFailure so that status and body-read errors reach the caller on the
                    // main thread. The return stops onSuccess from also being posted.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on every path, including after a failed read, so the response's
                    // connection is always released.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    public interface ResultCallback {
        void onFailed(Request request, IOException e);

        void onSuccess(String response);
    }
}
