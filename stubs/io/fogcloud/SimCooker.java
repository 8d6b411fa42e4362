// Part of the stand-ins for the FogCloud device SDKs (not the SDK), also used by the MiPush one:
// the cooker is simulated by the stand-in cloud whose base URL is Java system property
// "dicooker.server"; this reaches it over HTTP and reads the SSID the phone is on.
package io.fogcloud;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class SimCooker {
    private SimCooker() {
    }

    /** GET server + pathAndQuery; the body of a 200 reply, else an IOException. */
    public static String get(String pathAndQuery) throws IOException {
        String server = System.getProperty("dicooker.server");
        if (server == null || server.isEmpty()) {
            throw new IOException("dicooker.server is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + pathAndQuery).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP " + code + " for " + pathAndQuery);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From WifiManager when it knows, else System property "dicooker.ssid", else "". */
    public static String ssid(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            if (ssid != null && !ssid.isEmpty() && !"<unknown ssid>".equals(ssid)) {
                return ssid.replaceAll("^\"|\"$", "");
            }
        } catch (RuntimeException ignored) {
        }
        return System.getProperty("dicooker.ssid", "");
    }
}
