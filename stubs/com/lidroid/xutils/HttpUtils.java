// Small replacement written for this project, not the original xUtils library: send() makes the
// request with HttpURLConnection on a worker thread and calls back on the main thread. It keeps
// no response cache, so every send goes to the server whatever cache expiry is configured.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /** Responses are never cached, so any expiry is already met. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    /** Responses are never cached, so any expiry is already met. */
    public HttpUtils configDefaultHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<String> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method.name());
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    int code = conn.getResponseCode();
                    if (code >= 300) {
                        fail(new HttpException(code, conn.getResponseMessage()), conn.getResponseMessage());
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    final String body = out.toString("UTF-8");
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<String>(body));
                        }
                    });
                } catch (Exception e) {
                    fail(new HttpException(e), e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            private void fail(final HttpException error, final String msg) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, msg);
                    }
                });
            }
        }).start();
    }
}
