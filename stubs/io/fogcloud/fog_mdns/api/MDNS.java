// Stand-in for FogCloud mDNS (not the SDK): instead of listening on the network, it asks the
// stand-in cloud for the simulated cookers on the phone's Wi-Fi (GET
// {dicooker.server}/sim/mdns?ssid=<the phone's SSID>, a JSON array) every second until stopped,
// and hands each reply to onDevicesFind on the main thread (LinkWifiAcvtivity starts a screen
// from that callback).
package io.fogcloud.fog_mdns.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

import io.fogcloud.SimCooker;
import io.fogcloud.fog_mdns.helper.SearchDeviceCallBack;

public class MDNS {
    // Bumped by each start and stop: a search is live while this still holds its own number.
    private volatile int run;
    private final Context context;

    public MDNS(Context context) {
        this.context = context;
    }

    public synchronized void startSearchDevices(String serviceName, final SearchDeviceCallBack callback) {
        final int mine = ++run;
        if (System.getProperty("dicooker.server") == null) {
            callback.onFailure(-1, "dicooker.server is not set");
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread poller = new Thread(() -> {
            while (run == mine) {
                try {
                    final JSONArray devices = new JSONArray(SimCooker.get("/sim/mdns?ssid=" + SimCooker.encode(SimCooker.ssid(context))));
                    main.post(() -> {
                        if (run == mine) {
                            callback.onDevicesFind(0, devices);
                        }
                    });
                } catch (IOException | JSONException e) {
                    Log.w("MDNS", "search " + serviceName + ": " + e);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        poller.setDaemon(true);
        poller.start();
    }

    public synchronized void stopSearchDevices(SearchDeviceCallBack callback) {
        run++;
        callback.onSuccess(0, "stopped");
    }
}
