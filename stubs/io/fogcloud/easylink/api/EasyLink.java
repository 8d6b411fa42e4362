// Stand-in for FogCloud EasyLink (not the SDK): instead of broadcasting the Wi-Fi credentials, it
// hands them to the simulated cooker of the stand-in cloud (GET {dicooker.server}/sim/easylink).
// The cooker that joined is reported as JSON through onSuccess on a worker thread; when none can
// be reached, onFailure(-1, ...) comes after the params' runSecond unless stopped before.
package io.fogcloud.easylink.api;

import android.content.Context;

import java.io.IOException;

import io.fogcloud.SimCooker;
import io.fogcloud.easylink.helper.EasyLinkCallBack;
import io.fogcloud.easylink.helper.EasyLinkParams;

public class EasyLink {
    private final Context context;
    // Bumped by each start and stop: a run is live while this still holds its own number.
    private volatile int run;

    public EasyLink(Context context) {
        this.context = context;
    }

    public String getSSID() {
        return SimCooker.ssid(context);
    }

    public synchronized void startEasyLink(final EasyLinkParams params, final EasyLinkCallBack callback) {
        final int mine = ++run;
        Thread worker = new Thread(() -> {
            String failure;
            try {
                String device = SimCooker.get("/sim/easylink?ssid=" + SimCooker.encode(params.ssid)
                        + "&password=" + SimCooker.encode(params.password));
                if (run == mine) {
                    callback.onSuccess(0, device);
                }
                return;
            } catch (IOException e) {
                failure = e.getMessage();
            }
            long end = System.currentTimeMillis() + params.runSecond;
            while (run == mine && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (run == mine) {
                callback.onFailure(-1, failure);
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized void stopEasyLink(EasyLinkCallBack callback) {
        run++;
        callback.onSuccess(0, "stopped");
    }
}
