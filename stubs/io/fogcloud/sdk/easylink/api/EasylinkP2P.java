// Stand-in for FogCloud EasylinkP2P (not the SDK): does what the EasyLink stand-in does (hands the
// Wi-Fi to the simulated cooker of the stand-in cloud, onSuccess carries the cooker's JSON with its
// "MAC" and "IP"), with this package's params and callback.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;

import io.fogcloud.easylink.api.EasyLink;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

public class EasylinkP2P {
    private final EasyLink link;

    public EasylinkP2P(Context context) {
        link = new EasyLink(context);
    }

    public String getSSID() {
        return link.getSSID();
    }

    public void startEasyLink(EasyLinkParams params, EasyLinkCallBack callback) {
        io.fogcloud.easylink.helper.EasyLinkParams p = new io.fogcloud.easylink.helper.EasyLinkParams();
        p.ssid = params.ssid;
        p.password = params.password;
        p.runSecond = params.runSecond;
        p.sleeptime = params.sleeptime;
        link.startEasyLink(p, forward(callback));
    }

    public void stopEasyLink(EasyLinkCallBack callback) {
        link.stopEasyLink(forward(callback));
    }

    private static io.fogcloud.easylink.helper.EasyLinkCallBack forward(final EasyLinkCallBack callback) {
        return new io.fogcloud.easylink.helper.EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                callback.onSuccess(code, message);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}
